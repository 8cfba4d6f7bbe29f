package app.diagnostics.encoding;

/** A report's rollouts state, as AssignmentsEncoder takes it. */
public abstract class AssignmentsBase {
}
