/*
 * Encodes an identifier model into a Firebase object-encoder context as one string field named
 * "identifier", using a shared instance that holds no state.
 */
package app.diagnostics.encoding;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class IdentifierEncoder implements ObjectEncoder {
    public static final IdentifierEncoder instance = new IdentifierEncoder();

    public static final FieldDescriptor identifierField = FieldDescriptor.of("identifier");

    @Override
    public void encode(Object model, Object context) throws IOException {
        // Both casts must succeed. A model that is not the data subclass throws
        // ClassCastException, and nothing is added to the context.
        IdentifierBase identifierBase = (IdentifierBase) model;
        ObjectEncoderContext objectencodercontext = (ObjectEncoderContext) context;
        IdentifierData identifierData = (IdentifierData) identifierBase;
        String identifier = identifierData.identifier;
        objectencodercontext.add(identifierField, identifier);

    }
}
