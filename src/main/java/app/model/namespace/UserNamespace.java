/*
 * A namespace with only the two base ids, formatted through NamespaceSerializer.USER and tagged
 * "user" when written.
 */
package app.model.namespace;

public final class UserNamespace extends NamespaceBase {
    public UserNamespace(String rootNamespaceId, String homeNamespaceId) {
        super(rootNamespaceId, homeNamespaceId);
    }

    @Override
    public final String toJson() {
        return NamespaceSerializer.USER.format(this, true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) { return true; }
        else if (obj == null) { return false; }
        else if (obj.getClass().equals(UserNamespace.class)) {
            NamespaceBase obj1 = (UserNamespace) obj;
            String rootNamespaceId1 = this.rootNamespaceId;
            String rootNamespaceId2 = obj1.rootNamespaceId;
            // The two locals are reassigned to the home ids for the second comparison; both the
            // root and the home id must match for equality.
            return (rootNamespaceId1 == rootNamespaceId2 || rootNamespaceId1.equals(rootNamespaceId2)) && ((rootNamespaceId1 = this.homeNamespaceId) == (rootNamespaceId2 = obj1.homeNamespaceId) || rootNamespaceId1.equals(rootNamespaceId2));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Every instance returns the same hash, taken from the class's string form; this stays
        // consistent with equals, but hashing does not tell users apart.
        return UserNamespace.class.toString().hashCode();
    }

    @Override
    public final String toString() {
        return NamespaceSerializer.USER.format(this, false);
    }
}
