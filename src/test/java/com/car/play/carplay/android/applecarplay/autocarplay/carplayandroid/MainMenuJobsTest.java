/*
 * Walks the chain of menu screens that MainActivity swaps into R.id.content_frame by tapping their
 * icons on a paused main looper, and checks which screen, intent, dialog or toast each tap leads
 * to. Some icons wait one second before moving on and add to the static BundleUtils.clickCount;
 * others act at once. Helpers read the current screen, tap one of its views and idle, and replace
 * the screen directly, so each test can start from any point in the chain.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.cars.CarListFragment;
import app.ui.CardsFragment;
import app.ui.ConnectionFragment;
import app.ui.ExtrasFragment;
import app.ui.HomeMenuFragment;
import app.ui.HostFragment;
import app.ui.MainMenuFragment;
import app.ui.OnboardingFragment;
import app.ui.PlaceholderFragment;
import app.ui.ServicesFragment;
import app.ui.SettingsIntroFragment;
import app.ui.ToolsFragment;
import app.ui.WelcomeFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieTask;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.radio.MainRadioPlayerFragment;

import config.BundleUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The menu screens of MainActivity in container R.id.content_frame, reached by tapping through. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuJobsTest {
    private MainActivity activity;

    @Before
    public void startAsTheStartScreenDoes() {
        // Both are static and there is no teardown here, so they are reset before the activity is
        // built to keep the expected counts right.
        BundleUtils.clickCount = 0;
        MainActivity.interstitialAd = null;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric leaves the window hidden; shown, its Lottie views play as on a device.
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(), "handleAppVisibility", ClassParameter.from(boolean.class, true));
        idle(0);
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Returns the screen now in R.id.content_frame; tests compare it by type after each tap.
     */
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private View view(int id) {
        return shown().requireView().findViewById(id);
    }

    /** Taps a view of the shown screen and waits the given time. */
    private Fragment tap(int id, long millis) {
        view(id).performClick();
        idle(millis);
        return shown();
    }

    /**
     * Removes and returns the next intent the activity started, or null when none is left.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void open(Fragment fragment) {
        // The new screen is read only after idle(0), which runs whatever the replacement queued on
        // the main looper.
        activity.replaceFragment(fragment);
        idle(0);
    }

    @Test
    public void homeMenuIconsCountOpenServicesAfterASecondAndTheStartScreen() {
        assertTrue(shown() instanceof HomeMenuFragment);
        // The next icon delays its move: at 900 ms the home menu is still shown and by 1100 ms
        // Services is. The tap raises the click count to 1.
        view(R.id.home_menu_next).performClick();
        idle(900);
        assertTrue(shown() instanceof HomeMenuFragment);
        idle(200);
        assertTrue(shown() instanceof ServicesFragment);
        assertEquals(1, BundleUtils.clickCount);

        open(new HomeMenuFragment());
        View icon = view(R.id.home_menu_action);
        icon.performClick();
        // The listener attaches after the click, to the same animator the tap started, and records
        // the lowest scale and alpha. Both must dip below 1, and the scale must come back to 1
        // within 500 ms, before the screen changes at one second.
        float[] least = {1f, 1f};
        icon.animate().setUpdateListener(animation -> {
            least[0] = Math.min(least[0], icon.getScaleX());
            least[1] = Math.min(least[1], icon.getAlpha());
        });
        idle(500);
        assertTrue(least[0] < 1f && least[1] < 1f);
        assertEquals(1f, icon.getScaleX(), 0f);
        assertTrue(shown() instanceof HomeMenuFragment);
        idle(500);
        assertTrue(shown() instanceof ServicesFragment);
        assertEquals(2, BundleUtils.clickCount);

        open(new HomeMenuFragment());
        // Back leaves for StartScreenActivity at once, with no delay.
        tap(R.id.home_menu_back, 0);
        assertEquals(StartScreenActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void servicesIconsOpenConnectionAfterASecondOrGoHome() {
        tap(R.id.home_menu_next, 1000);
        assertTrue(tap(R.id.services_next, 1000) instanceof ConnectionFragment);
        open(new ServicesFragment());
        assertTrue(tap(R.id.services_action, 1000) instanceof ConnectionFragment);
        // The three counted taps are home next, Services next and Services action.
        assertEquals(3, BundleUtils.clickCount);
        open(new ServicesFragment());
        assertTrue(tap(R.id.services_back, 0) instanceof HomeMenuFragment);
    }

    @Test
    public void connectionIconsOpenToolsAndServices() {
        tap(R.id.home_menu_next, 1000);
        tap(R.id.services_next, 1000);
        assertTrue(tap(R.id.connection_next, 0) instanceof ToolsFragment);
        open(new ConnectionFragment());
        assertTrue(tap(R.id.connection_back, 0) instanceof ServicesFragment);
    }

    @Test
    public void toolsRateShareOpenTheWebsiteOrToastAndMoveOn() {
        open(new ConnectionFragment());
        tap(R.id.connection_next, 0);
        tap(R.id.rate_app, 0);
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        tap(R.id.share_app, 0);
        // The share tap starts a chooser, and the ACTION_SEND intent it wraps travels in
        // EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + activity.getPackageName()));

        tap(R.id.privacy_policy, 0);
        assertEquals(activity.getString(R.string.website_url), started().getDataString());
        // From here an unresolvable intent throws, and nothing resolves the website intent, so the
        // second privacy tap takes the toast path.
        shadowOf(activity.getApplication()).checkActivities(true);
        tap(R.id.privacy_policy, 0);
        assertEquals("No application can handle this request. Please install a web browser", ShadowToast.getTextOfLatestToast());

        assertTrue(tap(R.id.tools_next, 0) instanceof ExtrasFragment);
        open(new ToolsFragment());
        assertTrue(tap(R.id.btn_back, 0) instanceof ConnectionFragment);
    }

    @Test
    public void extrasOpensDrivingModeHostToolsAndTheFourScreensNothingElseOpens() {
        open(new ToolsFragment());
        tap(R.id.tools_next, 0);
        tap(R.id.extras_driving_mode, 0);
        assertEquals(DrivingModeMainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(tap(R.id.extras_next, 1000) instanceof HostFragment);
        open(new ExtrasFragment());
        assertTrue(tap(R.id.extras_back, 1000) instanceof ToolsFragment);
        // Four icons were tapped since Tools was opened, yet only two of those taps counted.
        assertEquals(2, BundleUtils.clickCount);

        // The rate, share and keyboard ids, reused in the Extras layout, open the radio player,
        // car list and cards screens. getClass() requires the exact type.
        int[] views = {R.id.rate_app, R.id.share_app, R.id.extras_keyboard};
        Class<?>[] screens = {MainRadioPlayerFragment.class, CarListFragment.class, CardsFragment.class};
        for (int i = 0; i < views.length; i++) {
            open(new ExtrasFragment());
            assertEquals(screens[i], tap(views[i], 0).getClass());
        }
    }

    @Test
    public void hostButtonEightGoesBackToExtrasTheOthersOpenTheMainMenu() {
        // The host's root view must hold at least 16 children, tapped by index. Only index 8
        // returns to Extras; indexes 7 and 9, for example, both open the main menu.
        for (int mode = 0; mode < 16; mode++) {
            open(new HostFragment());
            ((ViewGroup) shown().requireView()).getChildAt(mode).performClick();
            idle(0);
            assertEquals(mode == 8 ? ExtrasFragment.class : MainMenuFragment.class, shown().getClass());
        }
    }

    @Test
    public void mainMenuInfoDialogClosesOnATapAndMoreOpensHost() {
        open(new MainMenuFragment());
        tap(R.id.btn_info, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shown() instanceof MainMenuFragment);
        ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0).performClick();
        // Tapping the first child of android.R.id.custom, which holds the dialog's own content,
        // must have dismissed it.
        assertFalse(dialog.isShowing());

        assertTrue(tap(R.id.btn_back, 0) instanceof HostFragment);
    }

    /** Opens the page as the main menu does and checks it as its view is made and after the first animation ends. */
    private void playIntroPage(int button, Class<?> page) {
        open(new MainMenuFragment());
        List<Boolean> atStart = new ArrayList<>();
        // Registered non-recursively, so only this manager's fragments are seen. It unregisters
        // after the first view, which is the page the tap opens, and records at that moment
        // whether both animations are playing and whether the continue button is visible.
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                atStart.add(((LottieAnimationView) v.findViewById(R.id.intro_animation_primary)).isAnimating());
                atStart.add(((LottieAnimationView) v.findViewById(R.id.intro_animation_secondary)).isAnimating());
                atStart.add(v.findViewById(R.id.btn_continue).getVisibility() == View.VISIBLE);
                fm.unregisterFragmentLifecycleCallbacks(this);
            }
        }, false);
        // At 999 ms the main menu is still shown, and one more millisecond brings the page, which
        // pins the delay at one second.
        tap(button, 999);
        assertTrue(shown() instanceof MainMenuFragment);
        idle(1);
        assertEquals(page, shown().getClass());
        assertEquals(Arrays.asList(true, true, false), atStart);
        assertEquals(View.VISIBLE, view(R.id.btn_continue).getVisibility());
        assertEquals(View.GONE, view(R.id.intro_animation_secondary).getVisibility());
        // Continue starts the settings screen that the caller checks.
        view(R.id.btn_continue).performClick();
    }

    @Test
    public void mainMenuOpensEachIntroPageWhoseButtonShowsWhenTheFirstAnimationEnds() {
        // Loads the animations on the main thread, so they start as their page opens.
        LottieTask.EXECUTOR = Runnable::run;
        // Index i pairs a main-menu button, the page it opens and the settings action that the
        // page's continue button starts: welcome leads to Wi-Fi, the settings intro to Bluetooth
        // and onboarding to general settings.
        String[] settings = {Settings.ACTION_WIFI_SETTINGS, Settings.ACTION_BLUETOOTH_SETTINGS, Settings.ACTION_SETTINGS};
        int[] buttons = {R.id.btn_welcome, R.id.btn_settings_intro, R.id.btn_onboarding};
        Class<?>[] pages = {WelcomeFragment.class, SettingsIntroFragment.class, OnboardingFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            playIntroPage(buttons[i], pages[i]);
            assertEquals(settings[i], started().getAction());
            assertTrue(tap(R.id.btn_back, 0) instanceof MainMenuFragment);
        }
    }

    @Test
    public void placeholderShowsItsLayout() {
        open(new ExtrasFragment());
        Fragment page = tap(R.id.privacy_policy, 0);
        assertTrue(page instanceof PlaceholderFragment);
        // The placeholder's root view is itself a TextView, hence the cast of requireView().
        assertEquals("Coming soon", ((TextView) page.requireView()).getText().toString());
    }

    @Test
    public void backFollowsTheFixedMap() {
        // Each screen is opened directly rather than reached by tapping, so the back target comes
        // from a fixed pairing and not from the route taken: for example, Tools goes back to
        // Connection and the placeholder to Extras.
        Fragment[] from = {new ToolsFragment(), new HostFragment(), new CardsFragment(), new ExtrasFragment(),
                new MainMenuFragment(), new CarListFragment(), new WelcomeFragment(), new SettingsIntroFragment(),
                new OnboardingFragment(), new ConnectionFragment(), new ServicesFragment(), new PlaceholderFragment()};
        Class<?>[] to = {ConnectionFragment.class, ExtrasFragment.class, ExtrasFragment.class, ToolsFragment.class,
                HostFragment.class, ExtrasFragment.class, MainMenuFragment.class, MainMenuFragment.class,
                MainMenuFragment.class, ServicesFragment.class, HomeMenuFragment.class, ExtrasFragment.class};
        for (int i = 0; i < from.length; i++) {
            open(from[i]);
            activity.onBackPressed();
            idle(0);
            assertEquals(to[i], shown().getClass());
        }
    }
}
