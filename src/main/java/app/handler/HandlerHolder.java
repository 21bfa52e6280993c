/*
 * The handler is set once, when the holder is built, and is never replaced.
 */
package app.handler;

import android.os.Handler;

/** Holds the handler that HandlerExecutor kind 0 posts to. */
public final class HandlerHolder {
    public final Handler handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
