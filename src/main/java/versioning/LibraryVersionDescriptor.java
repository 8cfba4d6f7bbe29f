/*
 * Renders library versions as space-separated name/version tokens. A fixed part is built once from
 * the constructor's set. Each call to describe appends whatever versions are currently in the
 * holder's shared HashSet, read under that set's lock.
 */
package versioning;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionDescriptor {
    public final String description;
    public final TypedHolder store;

    public LibraryVersionDescriptor(Set set, TypedHolder typedHolder) {
        // Joined once; later changes to the passed set do not alter description.
        this.description = join(set);
        this.store = typedHolder;
    }

    /**
     * Each element must be a LibraryVersion or the cast throws; a set holding a at 1 and b at 2
     * gives a/1 b/2 in iteration order, and an empty set gives an empty string.
     */
    public static String join(Set set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            sb.append(libraryVersion.libraryName);
            sb.append('/');
            sb.append(libraryVersion.version);
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    public final String describe() {
        TypedHolder typedHolder = this.store;
        Set registered;
        // Locks the holder's HashSet itself, so writers that lock the same set cannot change it
        // during the read.
        synchronized ((HashSet) typedHolder.target) {
            registered = Collections.unmodifiableSet((HashSet) typedHolder.target);
        }
        boolean empty = registered.isEmpty();
        String description = this.description;
        // With nothing registered, the fixed description comes back as is, with no trailing space.
        if (empty) {
            return description;
        }
        StringBuilder sb = new StringBuilder().append(description).append(' ');
        Set current;
        synchronized ((HashSet) typedHolder.target) {
            // A copy, so a version registered while join walks it does not disturb the walk.
            current = Collections.unmodifiableSet(new HashSet((HashSet) typedHolder.target));
        }
        return sb.append(join(current)).toString();
    }
}
