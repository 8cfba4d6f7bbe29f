/*
 * Maps display labels such as "In Progress" to status codes such as "IN_PROGRESS". The no-argument
 * constructor fills four such pairs, and the static helpers build small read-only maps.
 */
package app.ui.list;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StatusLabelMap extends HashMap {
    public StatusLabelMap() {
        put("New", "NOT_STARTED");
        put("In Progress", "IN_PROGRESS");
        put("Completed", "COMPLETED");
        put("Incomplete", "NOT_COMPLETED");
    }

    /**
     * The result is unmodifiable, so calling put on it throws UnsupportedOperationException.
     */
    public static Map singletonMap(String k1, String v1) {
        Map m = new HashMap(1);
        m.put(k1, v1);
        return Collections.unmodifiableMap(m);
    }

    public static Map pairsMap(String k1, String v1, String k2, String v2) {
        Map m = new HashMap(2);
        m.put(k1, v1);
        m.put(k2, v2);
        return Collections.unmodifiableMap(m);
    }

    public StatusLabelMap(int capacity) {}

    /**
     * Copies the given map's entries without adding the four default labels.
     */
    public StatusLabelMap(Map map) {
        super(map);
    }
}
