package adlog;

import android.util.Log;

/** Stand-in for the Mobile Ads SDK's log. */
public final class AdLog {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
