package app.diagnostics.encoding;

/** A report's operating system, as PlatformInfoEncoder takes it. */
public abstract class PlatformInfoBase {
}
