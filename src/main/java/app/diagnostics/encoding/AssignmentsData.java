package app.diagnostics.encoding;

import java.util.List;

/** The rollouts state's fields: its rollout assignments. */
public final class AssignmentsData extends AssignmentsBase {
    public final List assignments;

    public AssignmentsData(List assignments) {
        this.assignments = assignments;
    }
}
