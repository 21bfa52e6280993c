/*
 * Wraps a Runnable and lets an int mode decide how it runs. Mode 0 sets the thread priority to 0
 * first. Mode 1 runs it and logs any Exception instead of letting it escape. Mode 2 runs it
 * unchanged. Any other mode lowers the priority to 10 first. toString shows the wrapped runnable's
 * text only in mode 2.
 */
package app.executor;

import com.google.android.datatransport.runtime.logging.Logging;

public final class PrioritizedRunnable
implements Runnable {

    public final int mode;
    public final Runnable runnable;

    public PrioritizedRunnable(Runnable runnable, int mode) {
        this.mode = mode;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                android.os.Process.setThreadPriority(10);
                this.runnable.run();
                return;
            case 1:
                try {
                    this.runnable.run();
                    return;
                }
                catch (Exception e) {
                    Logging.e("Executor", "Background execution failure.", e);
                    return;
                }
            case 2:
                this.runnable.run();
                return;
            case 0:
                android.os.Process.setThreadPriority(0);
                this.runnable.run();
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            default:
                return super.toString();
            case 2:
        }
        return this.runnable.toString();
    }
}
