/*
 * Governs specs with network type 4 and reports them met only while the NetworkState is connected
 * and not roaming.
 */
package app.constraints;

import logging.Logger;
import specs.TaskSpec;
import trackers.StateTracker;
import work.NetworkState;

public final class NetworkNotRoamingController extends ConstraintController {
    static {
        Logger.tagWithPrefix("NetworkNotRoamingCtrlr");
    }

    @Override
    public final boolean isInvalidState(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        // Either a lost connection or roaming makes every matching spec not met.
        if (!networkState.connected || !networkState.notRoaming) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isMetBy(TaskSpec spec) {
        return spec.constraints.networkType == 4;
    }

    public NetworkNotRoamingController(StateTracker stateTracker) {
        super(stateTracker);
    }
}
