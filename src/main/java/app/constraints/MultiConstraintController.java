/*
 * One controller class covers five device conditions, chosen by kind: 0 charging, 1 battery not
 * low, 2 network type 2, 3 network type 3, and any other value storage not low. isMetBy selects
 * specs by the matching constraint field, and isInvalidState judges the tracker's state for the
 * same condition.
 */
package app.constraints;

import android.os.Build;

import specs.TaskSpec;
import trackers.StateTracker;
import work.NetworkState;

public final class MultiConstraintController extends ConstraintController {
    public final int kind;

    public MultiConstraintController(StateTracker stateTracker, int kind) {
        super(stateTracker);
        this.kind = kind;
    }

    @Override
    public final boolean isMetBy(TaskSpec spec) {
        switch (kind) {
            case 0 -> {
                return spec.constraints.requiresCharging;
            }
            case 1 -> {
                return spec.constraints.requiresBatteryNotLow;
            }
            case 2 -> {
                return spec.constraints.networkType == 2;
            }
            case 3 -> {
                int networkType = spec.constraints.networkType;
                // Type 6 also counts, but only on SDK 30 and above.
                if (networkType == 3 || (Build.VERSION.SDK_INT >= 30 && networkType == 6)) {
                    return true;
                }
                return false;
            }
            default -> {
                return spec.constraints.requiresStorageNotLow;
            }
        }
    }

    @Override
    public final boolean isInvalidState(Object obj) {
        switch (kind) {
            // For the Boolean kinds, the state is true while the condition holds; a state of any
            // other type makes the cast throw.
            case 0 -> {
                return !((Boolean) obj).booleanValue();
            }
            case 1 -> {
                return !((Boolean) obj).booleanValue();
            }
            case 2 -> {
                NetworkState networkState = (NetworkState) obj;
                // The state is invalid unless the network is both connected and validated.
                if (!networkState.connected || !networkState.validated) {
                    return true;
                }
                return false;
            }
            case 3 -> {
                NetworkState networkState2 = (NetworkState) obj;
                // The state is invalid when disconnected or metered, so only an unmetered
                // connection passes.
                if (!networkState2.connected || networkState2.metered) {
                    return true;
                }
                return false;
            }
            default -> {
                return !((Boolean) obj).booleanValue();
            }
        }
    }
}
