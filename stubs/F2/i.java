package F2;

import android.util.Log;

/** Stand-in for the Mobile Ads SDK's log: h warns, e reports an error. */
public final class i {
    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
