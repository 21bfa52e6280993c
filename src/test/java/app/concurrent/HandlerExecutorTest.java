/*
 * Checks that every HandlerExecutor constructor posts to the main looper instead of running the
 * task inline. It also checks that the Executor-backed kind passes on a PrioritizedRunnable
 * wrapper, and that PrioritizedRunnable sets the running thread's priority from its mode.
 */
package app.concurrent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import app.executor.PrioritizedRunnable;
import app.handler.HandlerHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HandlerExecutorTest {

    @Test
    public void postsTasksToTheLooperOrHandsThemOnSafely() {
        List<String> ran = new ArrayList<>();
        new HandlerExecutor(Looper.getMainLooper()).execute(() -> ran.add("looper"));
        new HandlerExecutor().execute(() -> ran.add("main"));
        new HandlerExecutor(new HandlerHolder(new Handler(Looper.getMainLooper())), 0).execute(() -> ran.add("holder"));
        // Robolectric's main looper is paused, so posted tasks wait for idle(); the empty list
        // proves none ran on the calling thread.
        assertEquals(0, ran.size());
        shadowOf(Looper.getMainLooper()).idle();
        // All three share one queue, so they run in posting order.
        assertEquals(List.of("looper", "main", "holder"), ran);

        // kind 2 wraps each task so that its failure is logged, not thrown
        List<Runnable> handedOn = new ArrayList<>();
        new HandlerExecutor((java.util.concurrent.Executor) handedOn::add, 2).execute(() -> {
            throw new IllegalStateException("boom");
        });
        PrioritizedRunnable wrapped = (PrioritizedRunnable) handedOn.get(0);
        // The wrapper carries mode 1; running it must return normally although the inner task
        // throws.
        assertEquals(1, wrapped.mode);
        wrapped.run();
    }

    @Test
    public void modesSetTheThreadPriority() {
        new PrioritizedRunnable(() -> { }, 5).run();
        assertEquals(android.os.Process.THREAD_PRIORITY_BACKGROUND, android.os.Process.getThreadPriority(android.os.Process.myTid()));
        // Priority stays on the thread after a run, so this second run must set it back to the
        // default.
        new PrioritizedRunnable(() -> { }, 0).run();
        assertEquals(android.os.Process.THREAD_PRIORITY_DEFAULT, android.os.Process.getThreadPriority(android.os.Process.myTid()));
    }
}
