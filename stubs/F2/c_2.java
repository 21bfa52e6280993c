package F2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Stand-in for the Mobile Ads SDK's background executor (b). */
public final class c_2 {
    public static final Executor b = Executors.newSingleThreadExecutor();
}
