/*
 * Wires stub StateTrackers to constraint controllers through a ConstraintsTracker and records the
 * callback's reports as strings. updateTasks hands each controller the task specs, and a tracker
 * is tracking only while some spec needs that controller's constraint. Each setState then produces
 * "met" or "unmet" reports, and the assertions check their order and ids.
 */
package app.constraints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import specs.TaskSpec;
import trackers.StateTracker;
import work.ConstraintsCallback;
import work.ConstraintsTracker;
import work.NetworkState;

@RunWith(RobolectricTestRunner.class)
public class ConstraintControllerTest {

    /**
     * Reports a fixed initial state and records start and stop calls in tracking, so the tests can
     * drive changes with setState and see when a controller subscribes.
     */
    static final class Tracker extends StateTracker {
        final Object initial;
        boolean tracking;

        Tracker(Object initial) {
            this.initial = initial;
        }

        @Override
        public Object readInitialState() {
            return initial;
        }

        @Override
        public void startTracking() {
            tracking = true;
        }

        @Override
        public void stopTracking() {
            tracking = false;
        }
    }

    /**
     * One string per callback call, so the order of reports and their id lists are compared at
     * once.
     */
    final List<String> reports = new ArrayList<>();
    final ConstraintsCallback callback = new ConstraintsCallback() {
        @Override
        public void onAllConstraintsMet(List<String> taskIds) {
            reports.add("met " + taskIds);
        }

        @Override
        public void onAllConstraintsNotMet(List<String> taskIds) {
            reports.add("unmet " + taskIds);
        }
    };

    static TaskSpec spec(String id, boolean charging, boolean batteryNotLow) {
        TaskSpec spec = new TaskSpec(id);
        spec.constraints.requiresCharging = charging;
        spec.constraints.requiresBatteryNotLow = batteryNotLow;
        return spec;
    }

    @Test
    public void reportsMetAndUnmetTasksAsTheTrackedStatesChange() {
        Tracker charger = new Tracker(false);
        Tracker battery = new Tracker(true);
        MultiConstraintController charging = new MultiConstraintController(charger, 0);
        MultiConstraintController batteryNotLow = new MultiConstraintController(battery, 1);
        new ConstraintsTracker(callback, charging, batteryNotLow);
        List<TaskSpec> specs = Arrays.asList(spec("a", true, true), spec("b", true, false), spec("c", false, false));

        // Both controllers get all three specs; a and b require charging, so the charging tracker
        // starts.
        charging.updateTasks(specs);
        batteryNotLow.updateTasks(specs);
        assertTrue(charger.tracking);
        // Drops whatever registration reported, leaving only the reports caused by the state
        // changes below.
        reports.clear();

        charger.setState(true);
        assertEquals(Collections.singletonList("met [a, b]"), reports);
        battery.setState(false);
        charger.setState(false);
        // Unmet lists every task the changed controller covers, while met lists only tasks whose
        // other constraints hold too, as the next step shows.
        assertEquals(Arrays.asList("met [a, b]", "unmet [a]", "unmet [a, b]"), reports);
        reports.clear();
        charger.setState(true);
        // b needs only charging; a is still held back by the low battery
        assertEquals(Collections.singletonList("met [b]"), reports);

        // With c alone no task needs charging, so the controller stops its tracker.
        charging.updateTasks(Collections.singletonList(spec("c", false, false)));
        assertFalse(charger.tracking);
    }

    @Test
    public void networkControllersJudgeTheNetworkStateByTheirType() {
        Tracker network = new Tracker(new NetworkState(true, false, true, false));
        TaskSpec connected = new TaskSpec("connected");
        connected.constraints.networkType = 2;
        TaskSpec unmetered = new TaskSpec("unmetered");
        unmetered.constraints.networkType = 3;
        TaskSpec notRoaming = new TaskSpec("notRoaming");
        notRoaming.constraints.networkType = 4;
        TaskSpec metered = new TaskSpec("metered");
        metered.constraints.networkType = 5;
        List<TaskSpec> specs = Arrays.asList(connected, unmetered, notRoaming, metered);
        // Kinds 2 and 3 and the two dedicated controllers each take only the spec with their
        // network type, so every report names a single task.
        ConstraintController[] controllers = {new MultiConstraintController(network, 2),
                new MultiConstraintController(network, 3), new NetworkNotRoamingController(network), new NetworkMeteredController(network)};
        new ConstraintsTracker(callback, controllers);
        for (ConstraintController controller : controllers) {
            controller.updateTasks(specs);
        }
        reports.clear();

        // connected, metered, roaming, not validated
        network.setState(new NetworkState(true, false, true, false));
        // Setting the same state the tracker began with reports nothing.
        assertTrue(reports.isEmpty());
        network.setState(new NetworkState(true, true, false, true));
        // Reports come in the order the controllers were given; under this state only the metered
        // task turns unmet.
        assertEquals(Arrays.asList("met [connected]", "met [unmetered]", "met [notRoaming]", "unmet [metered]"), reports);
        reports.clear();
        network.setState(new NetworkState(false, true, true, true));
        // Losing the connection makes every network type unmet, the metered one included.
        assertEquals(Arrays.asList("unmet [connected]", "unmet [unmetered]", "unmet [notRoaming]", "unmet [metered]"), reports);
    }
}
