package database;

import java.util.Map;

/**
 * Stand-in for the Realtime Database's snapshot: the value at a path (a String, Number or Boolean,
 * a Map of children, or null where nothing is stored).
 */
public final class DataSnapshot {
    public final String key;
    public final Object value;

    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Looks name up as a single key, while Firebase's child also follows slash-separated paths.
     */
    public DataSnapshot child(String name) {
        Object child = value instanceof Map ? ((Map<?, ?>) value).get(name) : null;
        return new DataSnapshot(name, child);
    }

    public Object getValue() {
        return value;
    }
}
