/*
 * An immutable value of four flags, compared field by field, so equal states from separate reads
 * count as one.
 */
package work;

/** The state of the active network. */
public final class NetworkState {
    public final boolean connected;
    public final boolean validated;
    public final boolean metered;
    public final boolean notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) obj;
        return connected == other.connected && validated == other.validated && metered == other.metered && notRoaming == other.notRoaming;
    }

    @Override
    public int hashCode() {
        // Each flag takes its own bit, so the hash runs from 0 to 15 and distinct states never
        // collide; connected and metered give 1 + 4 = 5.
        return (connected ? 1 : 0) + (validated ? 2 : 0) + (metered ? 4 : 0) + (notRoaming ? 8 : 0);
    }
}
