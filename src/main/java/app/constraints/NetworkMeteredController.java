/*
 * Governs specs with network type 5 and reports them met only while the NetworkState is connected
 * and metered.
 */
package app.constraints;

import logging.Logger;
import specs.TaskSpec;
import trackers.StateTracker;
import work.NetworkState;

public final class NetworkMeteredController extends ConstraintController {
    static {
        Logger.tagWithPrefix("NetworkMeteredCtrlr");
    }

    @Override
    public final boolean isInvalidState(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        // Example: a connected but unmetered network gives true, which the base class reports as
        // not met.
        if (!networkState.connected || !networkState.metered) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isMetBy(TaskSpec spec) {
        return spec.constraints.networkType == 5;
    }

    public NetworkMeteredController(StateTracker stateTracker) {
        super(stateTracker);
    }
}
