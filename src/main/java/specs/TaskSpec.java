/*
 * Holds a task id together with run conditions that are all off by default and need no network.
 */
package specs;

/** A task and the constraints it needs before it may run. */
public final class TaskSpec {

    /** networkType: 1 not required, 2 connected, 3 unmetered, 4 not roaming, 5 metered, 6 temporarily unmetered. */
    public static final class Constraints {
        public boolean requiresCharging;
        public boolean requiresBatteryNotLow;
        public boolean requiresStorageNotLow;
        public int networkType = 1;
    }

    public final String id;
    /**
     * The reference is final but its fields are not, so callers set the conditions on this one
     * instance.
     */
    public final Constraints constraints = new Constraints();

    public TaskSpec(String id) {
        this.id = id;
    }
}
