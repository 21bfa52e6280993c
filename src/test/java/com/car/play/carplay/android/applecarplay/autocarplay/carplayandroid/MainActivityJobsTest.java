/*
 * Runs MainActivity under Robolectric with a paused main looper, moving the clock forward by hand
 * through idle to check start-up, the interstitial shown on every third counted home-menu tap, and
 * the exit dialog that back opens. Before each test the splash activity runs so that its database
 * read fills the static ad unit ids in BundleUtils. reset then clears those statics, the click
 * count and MainActivity.interstitialAd. Started activities are read back one at a time, in launch
 * order.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import ads.AdView;
import app.ui.HomeMenuFragment;
import config.BundleUtils;
import interstitial.Interstitial;

/** MainActivity's start-up, its interstitial on every third counted tap and its exit dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityJobsTest {

    @Before
    public void adUnitIds() {
        // The splash screen's database read sets them.
        Robolectric.buildActivity(splash.class).setup();
        idle(0);
    }

    /**
     * These fields are static, so without clearing they would carry one test's count and loaded ad
     * into the next and shift which tap lands on a multiple of three.
     */
    @After
    public void reset() {
        BundleUtils.clickCount = 0;
        BundleUtils.bannerAdUnitId = BundleUtils.interstitialAdUnitId = BundleUtils.nativeAdUnitId = null;
        MainActivity.interstitialAd = null;
    }

    /**
     * Advances the paused main looper's clock by ms and runs every task that falls due; idle(0)
     * runs only work already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Needs an exact match against any message captured from android.util.Log so far, not a
     * substring.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void startUpShowsHomeMenuAndLoadsAds() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeMenuFragment);
        assertTrue(logged("Mobile Ads initialised"));
        assertEquals("dashboard-local/interstitial", MainActivity.interstitialAd.adUnitId);
        assertTrue(logged("Native ad loaded: dashboard-local/native"));
    }

    @Test
    public void interstitialShowsOnEveryThirdTapAndReloadsAfterDismissal() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle(0);
        // Six taps cover two cycles: the count reaches 3 and 6 on taps 3 and 6, so only those show
        // the ad (tap 3 gives 3 % 3 == 0). The ad is read before the tap because showing it clears
        // MainActivity.interstitialAd.
        for (int tap = 1; tap <= 6; tap++) {
            Interstitial ad = MainActivity.interstitialAd;
            activity.findViewById(R.id.home_menu_next).performClick();
            // Nothing has shown at 499 ms, and the last millisecond reaches 500 ms, which pins the
            // delay exactly.
            idle(499);
            assertFalse(ad.shown);
            idle(1);
            assertEquals(tap % 3 == 0, ad.shown);
            if (ad.shown) {
                assertNull(MainActivity.interstitialAd);
                controller.pause().resume(); // the ad is closed
                idle(0);
                // Closing must load a new Interstitial object rather than keep the shown one, so
                // the next third tap has an ad to show.
                assertNotSame(ad, MainActivity.interstitialAd);
                assertNotNull(MainActivity.interstitialAd);
            }
            // Another 500 ms reaches the one-second mark at which the tap opens Services. Back
            // then returns to the home menu, so every loop starts from the same screen.
            idle(500);
            activity.onBackPressed(); // from Services back to the home menu
            idle(0);
        }
    }

    @Test
    public void tapWithoutLoadedAdIsCountedAndShowsNothing() throws Exception {
        // Reruns the splash read against the database that SplashJobsTest.useDatabase selects; the
        // null check below confirms no interstitial ends up loaded.
        SplashJobsTest.useDatabase("ts-noad", null);
        adUnitIds();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        assertNull(MainActivity.interstitialAd);
        // The taps come back to back without idling and each is still counted; the third reaches a
        // multiple of three, but with no ad nothing shows.
        for (int tap = 1; tap <= 3; tap++) {
            activity.findViewById(R.id.home_menu_next).performClick();
        }
        assertEquals(3, BundleUtils.clickCount);
        idle(1000); // nothing but the Services screen comes up
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof app.ui.ServicesFragment);
    }

    private static AlertDialog exitDialog(MainActivity activity) {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Takes the next started intent off the queue: an explicit intent gives its class name and an
     * implicit one its data URI, so one assertion shape covers both.
     */
    private static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    @Test
    public void backOnHomeMenuShowsExitDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        String store = "details?id=" + activity.getPackageName();

        AlertDialog dialog = exitDialog(activity);
        ViewGroup banner = dialog.findViewById(R.id.banner_container);
        assertEquals("dashboard-local/banner", ((AdView) banner.getChildAt(0)).adUnitId);
        dialog.findViewById(R.id.rate_app).performClick();
        // Every button dismisses the dialog, which is why each later step reopens it through
        // exitDialog.
        assertFalse(dialog.isShowing());
        assertEquals("market://" + store, nextStarted());

        // No store app: the browser opens the store's web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + store));
        // With checkActivities(true), starting an intent that no activity resolves throws. Only
        // the web intent gets a resolver, so the market intent fails and the store's web page is
        // what starts.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        dialog = exitDialog(activity);
        dialog.findViewById(R.id.rate_app).performClick();
        assertEquals(web.getDataString(), nextStarted());

        dialog = exitDialog(activity);
        dialog.findViewById(R.id.exit_to_start).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(StartScreenActivity.class.getName(), nextStarted());

        dialog = exitDialog(activity);
        dialog.findViewById(R.id.exit_app).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
