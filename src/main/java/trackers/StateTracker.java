/*
 * Keeps one shared value under a lock and pushes each real change to every registered
 * ConstraintController. Subclasses supply how the first value is read and how tracking starts and
 * stops.
 */
package trackers;

import java.util.LinkedHashSet;
import java.util.Set;

import app.constraints.ConstraintController;
import logging.Logger;

/**
 * Tracks one device state for the controllers registered in listeners: the first one starts the
 * tracking, the last one removed stops it, and setState hands every change to them.
 */
public abstract class StateTracker {
    public static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
    public final Object lock = new Object();
    public final Set listeners = new LinkedHashSet();
    /**
     * Null until the first setState that changes it; reads and writes happen under lock.
     */
    public Object currentState;

    public abstract Object readInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public final void removeListener(Object listener) {
        synchronized (lock) {
            // stopTracking runs only when this call really removed the listener and left the set
            // empty; removing an absent listener does nothing.
            if (listeners.remove(listener) && listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public final void setState(Object state) {
        synchronized (lock) {
            // A same reference or equal value returns early, so listeners hear each distinct state
            // once; going from non-null to null still counts as a change.
            if (currentState == state || (currentState != null && currentState.equals(state))) {
                return;
            }
            currentState = state;
            // Iterating over a copy lets a controller add or remove listeners during its callback
            // without a ConcurrentModificationException.
            for (Object listener : listeners.toArray()) {
                ((ConstraintController) listener).onStateChanged(state);
            }
        }
    }
}
