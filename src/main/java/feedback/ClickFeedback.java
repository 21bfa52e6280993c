/*
 * Wraps an activity only to read its animation timing; apply runs the press animation on any view
 * and chains the release step through DelayedTask.
 */
package feedback;

import android.app.Activity;
import android.view.View;

import tasks.DelayedTask;

/**
 * Tap feedback for the menu icons: the icon shrinks and dims briefly, then springs back.
 */
public final class ClickFeedback {
    public final Activity activity;

    private ClickFeedback(Activity activity) {
        this.activity = activity;
    }

    public static ClickFeedback of(Activity activity) {
        return new ClickFeedback(activity);
    }

    public final void apply(View view) {
        // Half the platform short animation time, truncated by integer division.
        long duration = activity.getResources().getInteger(android.R.integer.config_shortAnimTime) / 2;
        // Cancelling first restarts from the view's current state on quick repeat taps; a
        // cancelled animation's end action does not run.
        view.animate().cancel();
        view.animate().scaleX(0.9f).scaleY(0.9f).alpha(0.6f).setDuration(duration)
                .withEndAction(new DelayedTask(view, 18))
                .start();
    }
}
