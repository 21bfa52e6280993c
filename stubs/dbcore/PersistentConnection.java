package dbcore;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Realtime Database's connection. There is no server: the repo's data ships with
 * the app, so the connection's tasks run on the main looper.
 */
public final class PersistentConnection {
    public final Scheduler scheduler = new Scheduler();

    /** Runs the connection's tasks. */
    public static final class Scheduler {
        public final Executor executor = new Handler(Looper.getMainLooper())::post;
    }
}
