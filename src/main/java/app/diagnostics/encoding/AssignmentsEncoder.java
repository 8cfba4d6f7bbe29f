/*
 * Writes an assignments model into a Firebase object-encoder context as one field named
 * "assignments" that holds the model's list. The shared instance and its descriptor are static
 * finals, and the encoder keeps no per-call state.
 */
package app.diagnostics.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements ObjectEncoder {
    public static final AssignmentsEncoder instance = new AssignmentsEncoder();

    public static final FieldDescriptor assignmentsField = FieldDescriptor.of("assignments");

    @Override
    public void encode(Object model, Object context) throws IOException {
        // The model must be the concrete data subclass. Any other model fails the second cast with
        // ClassCastException before a field is written.
        AssignmentsBase assignmentsBase = (AssignmentsBase) model;
        ObjectEncoderContext objectencodercontext = (ObjectEncoderContext) context;
        AssignmentsData assignmentsData = (AssignmentsData) assignmentsBase;
        List assignments = assignmentsData.assignments;
        objectencodercontext.add(assignmentsField, assignments);

    }
}
