package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Kotlin's collection helpers that R8-merged code calls under this name; hands on to CollectionsKt. */
public final class CollectionOps {

    private CollectionOps() {
    }

    /** A new mutable list of the items, as toMutableList makes it. */
    public static ArrayList toMutable(Collection items) {
        return new ArrayList(items);
    }

    public static Object last(List items) {
        return CollectionsKt.last(items);
    }

    /**
     * joinToString in the form R8 left for a call with default arguments: each set bit of defaults
     * (1 separator, 2 prefix, 4 postfix, 32 transform) leaves that argument at its default.
     */
    public static String join(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }
}
