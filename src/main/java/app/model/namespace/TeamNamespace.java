/*
 * A namespace that also carries a home path, read and written by NamespaceSerializer's team
 * methods. toJson and toString both format through NamespaceSerializer.TEAM and differ only in the
 * boolean passed.
 */
package app.model.namespace;

import java.util.Arrays;

public final class TeamNamespace extends NamespaceBase {
    public final String homePath;

    public TeamNamespace(String rootNamespaceId, String homeNamespaceId, String homePath) {
        super(rootNamespaceId, homeNamespaceId);
        this.homePath = homePath;
    }

    @Override
    public final String toJson() {
        return NamespaceSerializer.TEAM.format(this, true);
    }

    @Override
    public final boolean equals(Object obj) {
        String homePath1;
        String homePath2;
        if (obj == this) { return true; }
        else if (obj == null) { return false; }
        else if (obj.getClass().equals(TeamNamespace.class)) {
            TeamNamespace obj1 = (TeamNamespace) obj;
            String rootNamespaceId1 = this.rootNamespaceId;
            String rootNamespaceId2 = obj1.rootNamespaceId;
            if (rootNamespaceId1 == rootNamespaceId2 || rootNamespaceId1.equals(rootNamespaceId2)) {
                String rootNamespaceId5 = this.homeNamespaceId;
                String rootNamespaceId6 = obj1.homeNamespaceId;
                return (rootNamespaceId5 == rootNamespaceId6 || rootNamespaceId5.equals(rootNamespaceId6)) && ((homePath1 = this.homePath) == (homePath2 = obj1.homePath) || homePath1.equals(homePath2));
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds homePath into the parent's hash with the 31 multiplier.
        return super.hashCode() * 31 + Arrays.hashCode(new Object[]{this.homePath});
    }

    @Override
    public final String toString() {
        return NamespaceSerializer.TEAM.format(this, false);
    }
}
