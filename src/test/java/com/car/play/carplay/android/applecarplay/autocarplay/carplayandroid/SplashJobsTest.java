/*
 * Tests drive the splash activity under Robolectric's paused main looper, moving its clock forward
 * with idle and counting start-screen launches with opened. opened empties the application's queue
 * of started activities, so each count covers only the launches since the previous call. The ad
 * unit ids the splash writes into BundleUtils statics are cleared after every test, so each test
 * starts with null. useDatabase replaces the options of the shared FirebaseApp instance before the
 * activity is built, and that choice selects the no-ad and bad-URL cases.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import config.BundleUtils;
import firebase.FirebaseApp;
import firebase.FirebaseOptions;

/** The splash opens the start screen once, offline after 3000 ms, online after its ad or its delays. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {

    @After
    public void reset() {
        // Static fields outlive a test in the same run. Without this reset, the assertNull on the
        // interstitial id would see the value left by an earlier online test.
        BundleUtils.bannerAdUnitId = BundleUtils.interstitialAdUnitId = BundleUtils.nativeAdUnitId = null;
    }

    private static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs every message that falls due by
        // then. idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Opened activities of the given class since the last call. */
    private static int opened(Class<?> type) {
        int count = 0;
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue. A
        // second call made right after therefore returns 0.
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                count++;
            }
        }
        return count;
    }

    static void useDatabase(String projectId, String url) throws Exception {
        Field options = FirebaseApp.class.getField("options");
        options.setAccessible(true);
        // The tests call this before building the splash, so the activity's setup sees the new
        // project id and database URL.
        options.set(FirebaseApp.getInstance(), new FirebaseOptions(projectId, url));
    }

    @Test
    public void offlineSplashOpensStartScreenAfter3000ms() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash takes its offline path.
        shadowOf(cm).setActiveNetworkInfo(null);
        // The start time is taken before setup, so the wait below subtracts any time that setup
        // already moved the clock. For example, if setup advanced 5 ms, idle gets 2994 and the
        // clock stops 1 ms short of the 3000 ms launch.
        long created = SystemClock.uptimeMillis();
        splash activity = Robolectric.buildActivity(splash.class).setup().get();
        idle(created + 2999 - SystemClock.uptimeMillis());
        assertEquals(0, opened(StartScreenActivity.class));
        idle(1);
        assertEquals(1, opened(StartScreenActivity.class));
        assertTrue(activity.isFinishing());
        // Another 10 s must start nothing, which shows that the delayed launch fires only once.
        idle(10000);
        assertEquals(0, opened(StartScreenActivity.class));
    }

    @Test
    public void onlineSplashShowsItsAdThenOpensStartScreenOnce() {
        // The network is left in its default state here, so the splash runs its online path.
        ActivityController<splash> controller = Robolectric.buildActivity(splash.class).setup();
        // Runs the messages that setup posted; after that the three ad unit ids must be filled in.
        idle(0);
        assertEquals("dashboard-local/banner", BundleUtils.bannerAdUnitId);
        assertEquals("dashboard-local/interstitial", BundleUtils.interstitialAdUnitId);
        assertEquals("dashboard-local/native", BundleUtils.nativeAdUnitId);
        assertEquals(0, opened(StartScreenActivity.class));
        controller.pause().resume(); // the shown splash ad is dismissed
        assertEquals(1, opened(StartScreenActivity.class));
        // A further 3000 ms, the offline delay, brings no second launch after the one caused by
        // dismissing the ad.
        idle(3000);
        assertEquals(0, opened(StartScreenActivity.class));
    }

    @Test
    public void failedSplashAdOpensStartScreenAfter2000ms() throws Exception {
        // With this project id and no URL, the loaded ids include a banner but no interstitial,
        // and the launch comes 2000 ms later.
        useDatabase("ts-noad", null);
        Robolectric.buildActivity(splash.class).setup();
        idle(0);
        assertEquals("test/banner", BundleUtils.bannerAdUnitId);
        assertNull(BundleUtils.interstitialAdUnitId);
        // 1999 ms brings nothing; the next single millisecond brings exactly one launch.
        idle(1999);
        assertEquals(0, opened(StartScreenActivity.class));
        idle(1);
        assertEquals(1, opened(StartScreenActivity.class));
        idle(3000);
        assertEquals(0, opened(StartScreenActivity.class));
    }

    @Test
    public void badDatabaseUrlsThrow() throws Exception {
        // Each row pairs a database URL with a fragment of the expected message: a null URL, an
        // empty URL, and a URL that carries a path.
        String[][] cases = {
                {null, "Can't determine Firebase Database URL"},
                {"", "Specify DatabaseURL"},
                {"https://dashboard-local.firebaseio.com/ads", "includes a path: /ads"}};
        for (String[] c : cases) {
            useDatabase(null, c[0]);
            // create alone reaches onCreate, where the failure happens; Robolectric hands it on
            // wrapped in a RuntimeException.
            Throwable error = assertThrows(RuntimeException.class, () -> Robolectric.buildActivity(splash.class).create());
            // Walks down the cause chain to the DatabaseException that carries the message.
            while (!(error instanceof database.DatabaseException)) {
                error = error.getCause();
            }
            // The message is also the assertion's text, so a mismatch prints what was actually
            // thrown.
            assertTrue(error.getMessage(), error.getMessage().contains(c[1]));
        }
    }
}
