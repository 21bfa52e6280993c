/*
 * A single shared instance writes debug messages to logcat; tagWithPrefix builds the shared
 * prefix, so "Worker" becomes "WM-Worker".
 */
package logging;

import android.util.Log;

/** Debug logging of the work constraints, under tags that share one prefix. */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public static String tagWithPrefix(String tag) {
        return "WM-" + tag;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
