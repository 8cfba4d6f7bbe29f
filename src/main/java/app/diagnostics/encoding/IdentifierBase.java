package app.diagnostics.encoding;

/** A report's user, as IdentifierEncoder takes it. */
public abstract class IdentifierBase {
}
