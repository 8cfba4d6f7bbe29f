package app.diagnostics.encoding;

/** The user's fields: its identifier. */
public final class IdentifierData extends IdentifierBase {
    public final String identifier;

    public IdentifierData(String identifier) {
        this.identifier = identifier;
    }
}
