package app.diagnostics.encoding;

/** A rollout assignment's variant, as RolloutAssignmentEncoder takes it. */
public abstract class RolloutAssignmentBase {
}
