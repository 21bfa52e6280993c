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

/** Jobs M1-M12: the menu screens of MainActivity in container 2131362139, reached by tapping through. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuJobsTest {
    private MainActivity activity;

    @Before
    public void startAsTheStartScreenDoes() {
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

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(2131362139);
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

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private void open(Fragment fragment) {
        activity.replaceFragment(fragment);
        idle(0);
    }

    @Test
    public void m1HomeMenuIconsCountOpenServicesAfterASecondAndTheStartScreen() {
        assertTrue(shown() instanceof HomeMenuFragment);
        view(2131362232).performClick();
        idle(900);
        assertTrue(shown() instanceof HomeMenuFragment);
        idle(200);
        assertTrue(shown() instanceof ServicesFragment);
        assertEquals(1, BundleUtils.clickCount);

        open(new HomeMenuFragment());
        View icon = view(2131362237);
        icon.performClick();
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
        tap(2131362217, 0);
        assertEquals(StartScreenActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void m2ServicesIconsOpenConnectionAfterASecondOrGoHome() {
        tap(2131362232, 1000);
        assertTrue(tap(2131362233, 1000) instanceof ConnectionFragment);
        open(new ServicesFragment());
        assertTrue(tap(2131362238, 1000) instanceof ConnectionFragment);
        assertEquals(3, BundleUtils.clickCount);
        open(new ServicesFragment());
        assertTrue(tap(2131362218, 0) instanceof HomeMenuFragment);
    }

    @Test
    public void m3ConnectionIconsOpenToolsAndServices() {
        tap(2131362232, 1000);
        tap(2131362233, 1000);
        assertTrue(tap(2131362234, 0) instanceof ToolsFragment);
        open(new ConnectionFragment());
        assertTrue(tap(2131362219, 0) instanceof ServicesFragment);
    }

    @Test
    public void m4ToolsRateShareOpenTheWebsiteOrToastAndMoveOn() {
        open(new ConnectionFragment());
        tap(2131362234, 0);
        tap(2131362484, 0);
        Intent store = started();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        tap(2131362547, 0);
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(2132017185), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=" + activity.getPackageName()));

        tap(2131362478, 0);
        assertEquals(activity.getString(2132017512), started().getDataString());
        shadowOf(activity.getApplication()).checkActivities(true);
        tap(2131362478, 0);
        assertEquals("No application can handle this request. Please install a web browser", ShadowToast.getTextOfLatestToast());

        assertTrue(tap(2131362540, 0) instanceof ExtrasFragment);
        open(new ToolsFragment());
        assertTrue(tap(2131361911, 0) instanceof ConnectionFragment);
    }

    @Test
    public void m5ExtrasOpensDrivingModeHostToolsAndTheFourScreensNothingElseOpens() {
        open(new ToolsFragment());
        tap(2131362540, 0);
        tap(2131362047, 0);
        assertEquals(DrivingModeMainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(tap(2131362003, 1000) instanceof HostFragment);
        open(new ExtrasFragment());
        assertTrue(tap(2131362034, 1000) instanceof ToolsFragment);
        assertEquals(2, BundleUtils.clickCount);

        int[] views = {2131362484, 2131362547, 2131362223};
        Class<?>[] screens = {MainRadioPlayerFragment.class, CarListFragment.class, CardsFragment.class};
        for (int i = 0; i < views.length; i++) {
            open(new ExtrasFragment());
            assertEquals(screens[i], tap(views[i], 0).getClass());
        }
    }

    @Test
    public void m6HostButtonEightGoesBackToExtrasTheOthersOpenTheMainMenu() {
        for (int mode = 0; mode < 16; mode++) {
            open(new HostFragment());
            ((ViewGroup) shown().requireView()).getChildAt(mode).performClick();
            idle(0);
            assertEquals(mode == 8 ? ExtrasFragment.class : MainMenuFragment.class, shown().getClass());
        }
    }

    @Test
    public void m7MainMenuInfoDialogClosesOnATapAndMoreOpensHost() {
        open(new MainMenuFragment());
        tap(2131362711, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shown() instanceof MainMenuFragment);
        ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0).performClick();
        assertFalse(dialog.isShowing());

        assertTrue(tap(2131361911, 0) instanceof HostFragment);
    }

    /** Opens the page as the main menu does and checks it as its view is made and after the first animation ends. */
    private void playIntroPage(int button, Class<?> page) {
        open(new MainMenuFragment());
        List<Boolean> atStart = new ArrayList<>();
        activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle state) {
                atStart.add(((LottieAnimationView) v.findViewById(2131362294)).isAnimating());
                atStart.add(((LottieAnimationView) v.findViewById(2131362293)).isAnimating());
                atStart.add(v.findViewById(2131362033).getVisibility() == View.VISIBLE);
                fm.unregisterFragmentLifecycleCallbacks(this);
            }
        }, false);
        tap(button, 999);
        assertTrue(shown() instanceof MainMenuFragment);
        idle(1);
        assertEquals(page, shown().getClass());
        assertEquals(Arrays.asList(true, true, false), atStart);
        assertEquals(View.VISIBLE, view(2131362033).getVisibility());
        assertEquals(View.GONE, view(2131362293).getVisibility());
        view(2131362033).performClick();
    }

    @Test
    public void m8To10MainMenuOpensEachIntroPageWhoseButtonShowsWhenTheFirstAnimationEnds() {
        // Loads the animations on the main thread, so they start as their page opens.
        LottieTask.EXECUTOR = Runnable::run;
        String[] settings = {Settings.ACTION_WIFI_SETTINGS, Settings.ACTION_BLUETOOTH_SETTINGS, Settings.ACTION_SETTINGS};
        int[] buttons = {2131361931, 2131362008, 2131362728};
        Class<?>[] pages = {WelcomeFragment.class, SettingsIntroFragment.class, OnboardingFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            playIntroPage(buttons[i], pages[i]);
            assertEquals(settings[i], started().getAction());
            assertTrue(tap(2131361911, 0) instanceof MainMenuFragment);
        }
    }

    @Test
    public void m11PlaceholderShowsItsLayout() {
        open(new ExtrasFragment());
        Fragment page = tap(2131362478, 0);
        assertTrue(page instanceof PlaceholderFragment);
        assertEquals("Coming soon", ((TextView) page.requireView()).getText().toString());
    }

    @Test
    public void m12BackFollowsTheFixedMap() {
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
