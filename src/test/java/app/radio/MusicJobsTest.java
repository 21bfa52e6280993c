/*
 * Drives the driving-mode music screen and the radio player end to end under Robolectric. setUp
 * installs a media provider and registers one created MusicPlayerService, so any bindService for
 * it connects to that instance. Songs are inserted into the provider and given a 180000 ms
 * duration in ShadowMediaPlayer. Tests click views, deliver permission and activity results, and
 * move the paused main looper's clock with idle, reading MusicListFragment's static views, service
 * and progress thread. Because those statics outlive a test, the @After method interrupts the
 * progress thread.
 */
package app.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ExtrasFragment;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.DrivingModeMainActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MainActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.radio.MainRadioPlayerFragment;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.radio.MusicPlayerService;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import start.StartDriver;

/** The music list of driving mode over the device's MediaStore, its player service, and the radio player. */
@RunWith(RobolectricTestRunner.class)
public class MusicJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Created fresh in setUp for each test; tests compare against it by identity to prove the
     * fragment bound to it.
     */
    private MusicPlayerService service;

    @Before
    public void setUp() {
        // addSong's inserts into the external audio uri and the fragment's song query both go
        // through this provider under the "media" authority.
        Robolectric.setupContentProvider(StartDriver.PhoneData.class, "media"); // the phone's media store
        service = Robolectric.buildService(MusicPlayerService.class).create().get();
        // The service's binder is what Robolectric hands to onServiceConnected for this component.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlayerService.class), service.onBind(null));
    }

    /** A test's progress thread reads the shared service: it ends with the test. */
    @After
    public void stopTheProgressThread() {
        // The field is static and stays null when a test never opened the music screen.
        if (MusicListFragment.progressThread != null) {
            MusicListFragment.progressThread.interrupt();
        }
    }

    private void addSong(String title, boolean music, long dateAdded) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("artist", "Band");
        values.put("_data", "/sdcard/Music/" + title + ".mp3");
        // is_music 0 keeps a row out of the list, and date_added sets the newest-first order.
        values.put("is_music", music ? 1 : 0);
        values.put("date_added", dateAdded);
        app.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // Gives the shadow player a 180000 ms duration for the song's path; the end-of-song step
        // relies on that length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("/sdcard/Music/" + title + ".mp3"), new ShadowMediaPlayer.MediaInfo(180000, 0));
    }

    private void addSongs() {
        // By date_added the music songs run Highway (300), Night Road (200), Morning Drive (100);
        // Ringtone is newest but not music.
        addSong("Morning Drive", true, 100);
        addSong("Highway", true, 300);
        addSong("Ringtone", false, 400);
        addSong("Night Road", true, 200);
    }

    private static DrivingModeMainActivity openMusic() {
        // setup() takes the activity to resumed; idle(0) then runs the fragment switch that the
        // click posted.
        DrivingModeMainActivity activity = Robolectric.buildActivity(DrivingModeMainActivity.class).setup().get();
        activity.findViewById(R.id.nav_music).performClick();
        idle(0);
        return activity;
    }

    private static void idle(long ms) {
        // Advances the paused main looper's clock by ms and runs whatever falls due; idle(0) runs
        // only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int resId(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private int notificationIcon() {
        // The service's notification under id 1 carries a small icon that mirrors the play state.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1).getSmallIcon().getResId();
    }

    private static String title() {
        return MusicListFragment.titleView.getText().toString();
    }

    @Test
    public void grantedAudioPermissionBindsTheServiceAndListsTheSongs() {
        addSongs();
        Activity activity = openMusic();
        // Without a prior grant, opening the screen asks for READ_MEDIA_AUDIO before listing
        // anything.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // The grant goes into the shadow first, then the result is delivered the way the system
        // would deliver it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        idle(0);

        assertEquals(service, MusicListFragment.service);
        RecyclerView list = activity.findViewById(R.id.music_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // A RecyclerView creates its rows only once measured and laid out; 480 by 800 leaves room
        // for all three.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // There are three rows because is_music 0 excludes the Ringtone row.
        assertEquals(3, list.getChildCount());
        String[] newestFirst = {"Highway", "Night Road", "Morning Drive"};
        for (int i = 0; i < 3; i++) {
            assertEquals(newestFirst[i], ((TextView) list.getChildAt(i).findViewById(R.id.songTitle)).getText().toString());
        }
        // the newest song is loaded, paused
        assertEquals("Highway", title());
        assertEquals(R.drawable.ic_play, resId(MusicListFragment.playPauseButton));
    }

    @Test
    public void belowApi28TheStoragePermissionIsAskedBeforeTheSongsAreRead() {
        addSongs();
        DrivingModeMainActivity activity = Robolectric.buildActivity(DrivingModeMainActivity.class).setup().get();
        // SDK_INT is lowered only around the click and restored in finally, so a failure cannot
        // leak the lower level into other tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 27);
        try {
            activity.findViewById(R.id.nav_music).performClick();
            idle(0);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Nothing is bound while the storage permission is still pending.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void leavingTheMusicScreenUnbindsAndStopsFollowingTheSong() throws InterruptedException {
        addSongs();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        DrivingModeMainActivity activity = openMusic();
        // The fragment itself is the ServiceConnection, which is why the unbound connections must
        // contain it.
        MusicListFragment music = (MusicListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.driving_container);
        // Held before leaving so it can still be joined after the fragment is gone.
        PlaybackThread progress = MusicListFragment.progressThread;
        assertTrue(progress.isAlive());
        activity.onBackPressed();
        idle(0);
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(music));
        // Waits up to 5 s for the thread to end by itself once the screen is left.
        progress.join(5000);
        assertFalse(progress.isAlive());
    }

    @Test
    public void playPauseSkipSeekAndPlayOn() throws InterruptedException {
        addSongs();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        Activity activity = openMusic();

        MusicListFragment.playPauseButton.performClick();
        assertTrue(service.mediaPlayer.isPlaying());
        // Playing shows the pause icon both on the button and in the notification; pausing turns
        // both back to play.
        assertEquals(R.drawable.ic_pause, resId(MusicListFragment.playPauseButton));
        assertEquals(R.drawable.ic_pause, notificationIcon());
        MusicListFragment.playPauseButton.performClick();
        assertFalse(service.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, resId(MusicListFragment.playPauseButton));
        assertEquals(R.drawable.ic_play, notificationIcon());

        // Next steps down the newest-first list from Highway; two more clicks wrap past Morning
        // Drive back to Highway, and previous wraps from Highway to Morning Drive.
        MusicListFragment.nextButton.performClick();
        assertEquals("Night Road", title());
        MusicListFragment.nextButton.performClick();
        MusicListFragment.nextButton.performClick();
        assertEquals("Highway", title());
        MusicListFragment.prevButton.performClick();
        assertEquals("Morning Drive", title());
        // Skipping starts the new song even though playback was paused before.
        assertTrue(service.mediaPlayer.isPlaying());

        // the end of a song plays the next one
        idle(181000);
        assertEquals("Highway", title());
        assertTrue(service.mediaPlayer.isPlaying());

        // a drag pauses, the release seeks there and plays on
        SeekBar seekBar = MusicListFragment.seekBar;
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        assertFalse(service.mediaPlayer.isPlaying());
        // the drag stops the progress threads, which run in real time and would put the thumb back under the finger
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof PlaybackThread) {
                thread.join(5000);
                assertFalse(thread.isAlive());
            }
        }
        // Seek bar progress is a position in ms, so 60000 becomes the player's position once the
        // drag ends.
        seekBar.setProgress(60000);
        drag.onStopTrackingTouch(seekBar);
        idle(0);
        assertTrue(service.mediaPlayer.isPlaying());
        assertEquals(60000, service.mediaPlayer.getCurrentPosition());

        // a row plays its song
        RecyclerView list = activity.findViewById(R.id.music_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The second row is Night Road in newest-first order, and the service's current index
        // follows it to 1.
        list.getChildAt(1).performClick();
        assertEquals("Night Road", title());
        assertEquals(1, service.currentIndex);
    }

    @Test
    public void withNoSongsOrNoServicePreviousAndPlayDoNothing() {
        // No songs are inserted, so the service is bound but has nothing to load.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        DrivingModeMainActivity activity = openMusic();
        assertEquals(service, MusicListFragment.service);
        MusicListFragment.prevButton.performClick();
        MusicListFragment.playPauseButton.performClick();
        // Neither previous nor play creates a player, and the title falls back to "No song".
        assertNull(service.mediaPlayer);
        assertEquals("No song", title());

        // the service is lost: play has nothing to play
        ((MusicListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.driving_container)).onServiceDisconnected(null);
        MusicListFragment.playPauseButton.performClick();
        assertNull(service.mediaPlayer);
    }

    @Test
    public void radioPlayerPicksPlaysStopsSeeksAndOpens() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opening the extras screen and clicking rate_app leads to MainRadioPlayerFragment in
        // content_frame, as the lookup below expects.
        activity.replaceFragment(new ExtrasFragment());
        idle(0);
        activity.findViewById(R.id.rate_app).performClick();
        idle(0);
        // The extra 4000 ms lets the delayed steps run, so the animation layout is gone by the
        // check.
        idle(4000);
        MainRadioPlayerFragment radio = (MainRadioPlayerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        View view = radio.requireView();
        assertEquals(View.GONE, radio.animationLayout.getVisibility());

        view.findViewById(R.id.radioPlayPause).performClick();
        // Play with nothing picked only shows a toast.
        assertEquals("No audio selected", ShadowToast.getTextOfLatestToast());

        view.findViewById(R.id.radioPick).performClick();
        ShadowActivity shadow = shadowOf(activity);
        Intent chooser = shadow.getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals("audio/*", pick.getType());
        Uri song = Uri.parse("content://media/external/audio/media/7");
        // Gives the picked uri a 120000 ms duration, which the progress numbers below rely on.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, song), new ShadowMediaPlayer.MediaInfo(120000, 0));
        shadow.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(song));
        assertEquals(song, radio.selectedUri);

        ImageView image = view.findViewById(R.id.radioImage);
        // Kept so the loop below can tell when the album art has been replaced.
        Drawable albumArt = image.getDrawable();
        view.findViewById(R.id.radioPlayPause).performClick();
        assertTrue(radio.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_pause, shadowOf(view.findViewById(R.id.radioPlayPause).getBackground()).getCreatedFromResId());
        // Glide decodes on its own threads and shows the image from the main looper
        for (int i = 0; i < 100 && (image.getDrawable() == null || image.getDrawable() == albumArt); i++) {
            Thread.sleep(50);
            idle(0);
        }
        assertNotNull(image.getDrawable());
        assertNotSame(albumArt, image.getDrawable());
        idle(30000);
        // 30000 of 120000 ms is 25%, so the seek bar shows percent of the song; a user move to 50
        // therefore seeks to 60000 ms.
        assertEquals(25, radio.progressSeekBar.getProgress());
        shadowOf(radio.progressSeekBar).getOnSeekBarChangeListener().onProgressChanged(radio.progressSeekBar, 50, true);
        idle(0);
        assertEquals(60000, radio.mediaPlayer.getCurrentPosition());

        view.findViewById(R.id.radioPlayPause).performClick();
        assertFalse(radio.mediaPlayer.isPlaying());
        assertEquals(R.drawable.ic_play, shadowOf(view.findViewById(R.id.radioPlayPause).getBackground()).getCreatedFromResId());
        view.findViewById(R.id.radioStop).performClick();
        // Stop leaves the player not playing either.
        assertFalse(radio.mediaPlayer.isPlaying());

        SeekBar volume = view.findViewById(R.id.radioVolume);
        shadowOf(volume).getOnSeekBarChangeListener().onProgressChanged(volume, 3, true);
        // The volume bar writes its progress straight into the music stream volume.
        assertEquals(3, app.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC));

        view.findViewById(R.id.radioOpen).performClick();
        Intent open = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(song, open.getData());
        assertEquals("audio/*", open.getType());
    }
}
