/*
 * Pairs an access level with a namespace; EDITOR and VIEWER are preset instances at levels 2 and 3
 * with no namespace. Equality and hashing consult the namespace only when AccessLevels.kindOf
 * gives 0 for the level. For kinds 1 and 2 the level alone decides, and any other kind compares
 * unequal unless both sides are the same object.
 */
package app.model.namespace;

import app.util.AccessLevels;

import java.util.Arrays;

public final class NamespaceAccess {
    public static final NamespaceAccess EDITOR;
    public static final NamespaceAccess VIEWER;

    public int level;
    public NamespaceBase namespace;

    static {
        NamespaceAccess editor = new NamespaceAccess();
        editor.level = 2;
        EDITOR = editor;
        NamespaceAccess viewer = new NamespaceAccess();
        viewer.level = 3;
        VIEWER = viewer;
    }

    public NamespaceAccess() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) { return true; }
        else if (obj == null) { return false; }
        else if (obj instanceof NamespaceAccess) {
            NamespaceAccess nsAccess = (NamespaceAccess) obj;
            if (level != nsAccess.level) { return false; }
            switch (AccessLevels.kindOf(this.level)) {
                case 0: return namespace == nsAccess.namespace || (namespace != null && namespace.equals(nsAccess.namespace));
                case 1:
                case 2: return true;
                default: return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Leaving the namespace out unless the kind is 0 keeps hashCode in step with equals, which
        // ignores it for the other kinds.
        return Arrays.hashCode(new Object[]{AccessLevels.keyOf(this.level), AccessLevels.kindOf(this.level) == 0 ? this.namespace : null});
    }

    @Override
    public final String toString() {
        return AbsenceHolder.NAMESPACE_ACCESS.format(this, false);
    }
}
