/*
 * Drives DrivingModeMainActivity through its jobs: the launch from Extras, the home dashboard's
 * clocks and their settings observers, and the sliding navigation panel. It also covers the home
 * shortcuts with back navigation and the volume and brightness bars. Activities are built through
 * Robolectric with permissions granted up front. Every check that depends on a fragment
 * transaction or a clock tick goes through idle, which advances the main looper by a set number of
 * milliseconds. shown flushes pending work and then reads the fragment in the driving container.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.radio.MusicListFragment;
import app.ui.ExtrasFragment;
import app.weather.WeatherFragment;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.classes.DigitalClock;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.classes.DigitalClockAMPM;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.contacts_details.ContactListFragment;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.home.DrivingModeHomeLandscapeFragment;

import java.time.Duration;
import java.util.Collection;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DrivingModeJobsTest {
    /**
     * Every screen is placed in this one container, so reading it tells which screen is showing.
     */
    private static final int CONTAINER = R.id.driving_container;

    // Contacts ask through Dexter, whose unanswered request would outlive this test, and an unanswered request for
    // the music's audio permission would answer the weather's own request at once with nothing: grant both.
    @Before
    public void grantContactsAndLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void idle(long ms) {
        // idleFor moves the looper clock forward and runs what fell due; 0 ms only runs tasks
        // already due, enough for committed transactions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Fragment shown(DrivingModeMainActivity activity) {
        idle(0);
        return activity.getSupportFragmentManager().findFragmentById(CONTAINER);
    }

    private static DrivingModeMainActivity start() {
        DrivingModeMainActivity activity = Robolectric.buildActivity(DrivingModeMainActivity.class).setup().get();
        idle(0);
        return activity;
    }

    @Test
    public void extrasOpensTheHomeDashboardWhoseClocksTickWhileAttached() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.replaceFragment(new ExtrasFragment());
        idle(0);
        main.findViewById(R.id.extras_driving_mode).performClick();
        // The click only starts an intent; the activity is then built from that intent so the
        // dashboard seen is what the launch leads to.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DrivingModeMainActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<DrivingModeMainActivity> controller = Robolectric.buildActivity(DrivingModeMainActivity.class, intent).setup();
        assertTrue(shown(controller.get()) instanceof DrivingModeHomeLandscapeFragment);
        TextView clock = controller.get().findViewById(R.id.digital_clock);
        TextView amPm = controller.get().findViewById(R.id.digital_clock_ampm);
        // Right after setup the clock shows 12-hour hh:mm with hours 01 to 12, and the second view
        // shows AM or PM.
        assertTrue(clock.getText().toString(), clock.getText().toString().matches("(0[1-9]|1[0-2]):[0-5]\\d"));
        assertTrue(amPm.getText().toString().matches("[AP]M"));

        clock.setText("--");
        amPm.setText("--");
        // Overwriting both texts and advancing one second shows the clocks redraw on their own
        // timer.
        idle(1000);
        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d"));
        assertTrue(amPm.getText().toString().matches("[AP]M"));

        // the clocks listen to the time settings while attached, again after a detach
        ViewGroup parent = (ViewGroup) clock.getParent();
        int index = parent.indexOfChild(clock);
        // Removing the view detaches it, which must unregister its observer; adding it back at the
        // same index must register it again.
        parent.removeView(clock);
        assertFalse(timeSettingObservers().contains(((DigitalClock) clock).observer));
        parent.addView(clock, index);
        assertTrue(timeSettingObservers().contains(((DigitalClock) clock).observer));
        assertTrue(timeSettingObservers().contains(((DigitalClockAMPM) amPm).observer));

        // After destroy, two seconds pass with no redraw and both observers are gone, so neither
        // the timers nor the observers outlive the activity.
        controller.pause().stop().destroy();
        clock.setText("--");
        amPm.setText("--");
        idle(2000);
        assertEquals("--", clock.getText().toString());
        assertEquals("--", amPm.getText().toString());
        assertFalse(timeSettingObservers().contains(((DigitalClock) clock).observer));
        assertFalse(timeSettingObservers().contains(((DigitalClockAMPM) amPm).observer));
    }

    private static Collection<?> timeSettingObservers() {
        // Observers the shadow content resolver holds for Settings.System.CONTENT_URI.
        return shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getContentObservers(Settings.System.CONTENT_URI);
    }

    /** The translation at the start of the panel's running animation: its height when it slides in, 0 when out. */
    private static float startY(View panel) {
        // Initializes the animation with a 10 by 100 px view and parent so a height-based
        // translation resolves to 100, then samples it at time 0 and reads the Y translation from
        // the matrix.
        Transformation transformation = new Transformation();
        panel.getAnimation().initialize(10, 100, 10, 100);
        panel.getAnimation().getTransformation(0, transformation);
        float[] values = new float[9];
        transformation.getMatrix().getValues(values);
        return values[Matrix.MTRANS_Y];
    }

    @Test
    public void theButtonTogglesThePanelWhoseEntriesOpenTheirScreens() {
        DrivingModeMainActivity activity = start();
        View panel = activity.findViewById(R.id.nav_panel);
        assertEquals(View.GONE, panel.getVisibility());
        // Opening shows the panel and sets panelVisible, with the animation starting 100 px down,
        // the height given in startY; closing hides it with one starting at 0.
        activity.findViewById(R.id.fab_panel).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(activity.panelVisible);
        assertEquals(100f, startY(panel), 0.01f);
        activity.findViewById(R.id.fab_panel).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(activity.panelVisible);
        assertEquals(0f, startY(panel), 0.01f);

        int[] entries = {R.id.nav_music, R.id.nav_contacts, R.id.nav_weather, R.id.nav_maps, R.id.nav_home};
        Class<?>[] screens = {MusicListFragment.class, ContactListFragment.class, WeatherFragment.class,
                MapsTestFragment.class, DrivingModeHomeLandscapeFragment.class};
        // Each entry needs the panel opened first; choosing it must put the matching screen in the
        // container, hide the panel and clear panelVisible.
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(R.id.fab_panel).performClick();
            activity.findViewById(entries[i]).performClick();
            assertEquals(screens[i], shown(activity).getClass());
            assertEquals(View.GONE, panel.getVisibility());
            assertFalse(activity.panelVisible);
        }
    }

    @Test
    public void shortcutsOpenTheirScreensBackReturnsHomeAndTheBackImageLeaves() {
        DrivingModeMainActivity activity = start();
        int[] shortcuts = {R.id.home_music, R.id.home_contacts, R.id.home_maps, R.id.home_weather};
        Class<?>[] screens = {MusicListFragment.class, ContactListFragment.class, MapsTestFragment.class, WeatherFragment.class};
        for (int i = 0; i < shortcuts.length; i++) {
            // Each shortcut is followed by back, which must return to the home dashboard rather
            // than finish the activity.
            activity.findViewById(shortcuts[i]).performClick();
            assertEquals(screens[i], shown(activity).getClass());
            activity.onBackPressed();
            assertTrue(shown(activity) instanceof DrivingModeHomeLandscapeFragment);
        }
        assertFalse(activity.isFinishing());
        // The back image finishes the activity, and back pressed on the dashboard of a fresh start
        // does the same.
        activity.findViewById(R.id.driving_back).performClick();
        assertTrue(activity.isFinishing());

        DrivingModeMainActivity again = start();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void theBarsSetTheMusicVolumeAndTheWindowBrightness() {
        DrivingModeMainActivity activity = start();
        AudioManager audio = activity.getSystemService(AudioManager.class);
        SeekBar volume = activity.findViewById(R.id.volume_seek_bar);
        // The volume bar's range equals the music stream's max, so progress maps one to one onto
        // stream volume; the label is progress * 100 / max in integer math, for example 7 of 15
        // gives 46%.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), volume.getMax());
        volume.setProgress(volume.getMax() / 2);
        assertEquals(volume.getMax() / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(volume.getMax() / 2 * 100 / volume.getMax() + "%", ((TextView) activity.findViewById(R.id.volume_text)).getText().toString());

        SeekBar brightness = activity.findViewById(R.id.brightness_seek_bar);
        assertEquals(255, brightness.getMax());
        // Brightness runs 0 to 255 and sets the window's screenBrightness to progress / 255: 51
        // gives 0.2 and a label of 51 * 100 / 255 = 20%.
        brightness.setProgress(51);
        assertEquals(0.2f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals("20%", ((TextView) activity.findViewById(R.id.brightness_text)).getText().toString());
    }
}
