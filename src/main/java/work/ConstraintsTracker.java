/*
 * Registers itself as the listener of every controller it is given. Under its own lock, it answers
 * whether any controller currently blocks a given task.
 */
package work;

import app.constraints.ConstraintController;
import app.constraints.ConstraintListener;
import logging.Logger;

/** Joins the controllers of all constraints and reports to one callback. */
public final class ConstraintsTracker implements ConstraintListener {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    public final Object lock = new Object();
    public final ConstraintsCallback callback;
    public final ConstraintController[] controllers;

    public ConstraintsTracker(ConstraintsCallback callback, ConstraintController... controllers) {
        this.callback = callback;
        this.controllers = controllers;
        for (ConstraintController controller : controllers) {
            // This overwrites any listener the controller already had, so the controller reports
            // only to the most recent tracker built with it.
            controller.listener = this;
        }
    }

    /** False when any controller needed by the task holds a state that does not satisfy it. */
    public boolean areAllConstraintsMet(String taskId) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                Object state = controller.state;
                // A null state means not yet known and never blocks. A task is held back only when
                // a controller both lists it in satisfiedKeys and holds an invalid state.
                if (state != null && controller.isInvalidState(state) && controller.satisfiedKeys.contains(taskId)) {
                    Logger.get().debug(TAG, "Work " + taskId + " constrained by " + controller.getClass().getSimpleName());
                    return false;
                }
            }
            // Also true when no controllers were passed.
            return true;
        }
    }
}
