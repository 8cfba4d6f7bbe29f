/*
 * Encodes one rollout assignment into a Firebase object-encoder context as two string fields,
 * rolloutId then variantId, using a shared instance that holds no state.
 */
package app.diagnostics.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ObjectEncoder {
    public static final RolloutAssignmentEncoder instance = new RolloutAssignmentEncoder();

    public static final FieldDescriptor rolloutIdField = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor variantIdField = FieldDescriptor.of("variantId");

    @Override
    public void encode(Object model, Object context) throws IOException {
        // The model is cast first to the base type and then to the concrete assignment class. Any
        // other model throws ClassCastException before rolloutId is written.
        RolloutAssignmentBase rolloutassignmentbase = (RolloutAssignmentBase) model;
        ObjectEncoderContext objectencodercontext = (ObjectEncoderContext) context;
        RolloutAssignment myRolloutAssignment = (RolloutAssignment) rolloutassignmentbase;
        String rolloutId = myRolloutAssignment.rolloutId;
        objectencodercontext.add(rolloutIdField, rolloutId);
        objectencodercontext.add(variantIdField, myRolloutAssignment.variantId);

    }
}
