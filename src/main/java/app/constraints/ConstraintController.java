/*
 * Tracks which task specs depend on one device state and reports, through a ConstraintsTracker,
 * whether that state satisfies them. Subclasses pick the specs with isMetBy and reject states with
 * isInvalidState. updateTasks rebuilds the matching ids and registers or unregisters this
 * controller with the shared StateTracker. After that, state arrives either on registration or
 * through onStateChanged, and every arrival goes through notifyListener.
 */
package app.constraints;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import logging.Logger;
import specs.TaskSpec;
import trackers.StateTracker;
import work.ConstraintsCallback;
import work.ConstraintsTracker;

public abstract class ConstraintController {
    public final StateTracker tracker;
    /**
     * Ids of the specs from the last updateTasks call that isMetBy accepted; while it is empty,
     * notifyListener reports nothing.
     */
    public final ArrayList satisfiedKeys = new ArrayList();
    /**
     * Last state received; it stays null until registration, and notifyListener treats null as
     * constraints not met.
     */
    public Object state;
    public ConstraintListener listener;

    public ConstraintController(StateTracker stateTracker) {
        this.tracker = stateTracker;
    }

    public abstract boolean isInvalidState(Object obj);

    public abstract boolean isMetBy(TaskSpec spec);

    public final void updateTasks(Collection<TaskSpec> collection) {
        this.satisfiedKeys.clear();
        for (TaskSpec spec : collection) {
            if (isMetBy(spec)) {
                this.satisfiedKeys.add(spec.id);
            }
        }
        if (this.satisfiedKeys.isEmpty()) {
            // With no matching spec, the controller stops listening to the tracker.
            this.tracker.removeListener(this);
        } else {
            StateTracker stateTracker = this.tracker;
            // The tracker lock keeps the first-listener check, the initial read and startTracking
            // from interleaving with other registrations that use the same lock.
            synchronized (stateTracker.lock) {
                if (stateTracker.listeners.add(this)) {
                    // the first listener reads the initial state and starts tracking
                    if (stateTracker.listeners.size() == 1) {
                        stateTracker.currentState = stateTracker.readInitialState();
                        Logger.get().debug(StateTracker.TAG, String.format("%s: initial state = %s", new Object[]{stateTracker.getClass().getSimpleName(), stateTracker.currentState}));
                        stateTracker.startTracking();
                    }
                    Object obj = stateTracker.currentState;
                    this.state = obj;
                    notifyListener(this.listener, obj);
                }
            }
        }
        // This also runs after a fresh registration, so a newly added controller reports the same
        // state a second time.
        notifyListener(this.listener, this.state);
    }

    /**
     * Takes a state pushed by the tracker and reports it.
     */
    public final void onStateChanged(Object obj) {
        this.state = obj;
        notifyListener(this.listener, obj);
    }

    public final void notifyListener(ConstraintListener constraintListener, Object obj) {
        // Nothing is reported when no spec matches or no listener is set. The listener must be a
        // ConstraintsTracker, or the cast below throws.
        if (!this.satisfiedKeys.isEmpty() && constraintListener != null) {
            if (obj == null || isInvalidState(obj)) {
                ArrayList arrayList = this.satisfiedKeys;
                ConstraintsTracker constraintsTracker = (ConstraintsTracker) constraintListener;
                synchronized (constraintsTracker.lock) {
                    ConstraintsCallback callback = constraintsTracker.callback;
                    if (callback != null) {
                        // Receives the live satisfiedKeys list itself, not a copy.
                        callback.onAllConstraintsNotMet(arrayList);
                    }
                }
                return;
            }
            ArrayList arrayList2 = this.satisfiedKeys;
            ConstraintsTracker constraintsTracker2 = (ConstraintsTracker) constraintListener;
            synchronized (constraintsTracker2.lock) {
                ArrayList arrayList3 = new ArrayList();
                Iterator it = arrayList2.iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    // Example: with keys [a, b] and a valid state, if the tracker finds all of a's
                    // constraints met but not b's, the callback gets [a].
                    if (constraintsTracker2.areAllConstraintsMet(str)) {
                        Logger.get().debug(ConstraintsTracker.TAG, "Constraints met for " + str);
                        arrayList3.add(str);
                    }
                }
                ConstraintsCallback callback2 = constraintsTracker2.callback;
                if (callback2 != null) {
                    callback2.onAllConstraintsMet(arrayList3);
                }
            }
        }
    }
}
