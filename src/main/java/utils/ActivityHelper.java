/*
 * Sets the two flags in one call, which replaces every other system UI flag the decor view had,
 * such as status-bar flags.
 */
package utils;

import android.app.Activity;
import android.view.View;

/**
 * Puts the activity's window in the sticky immersive mode MainActivity starts in: the navigation
 * bar shows on a swipe and hides again.
 */
public final class ActivityHelper {
    public static void init(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
