/*
 * The driving-mode home screen in landscape. onCreateView forces landscape orientation and
 * inflates the layout. It then checks every required child view, failing fast if one is missing.
 * It wires four shortcut icons and a back button to click listeners, and binds one seek bar to the
 * music stream volume and another to the system screen brightness. Seek bar changes go to
 * ProgressChangeListener with the code 0 for volume and 1 for brightness. navigateTo swaps the
 * host activity's content for one of four screens, chosen by an id.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.home;

import listeners.ViewClickListener;

import bindings.BundleUtils;

import utils.ActivityHelper;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import controls.ActionClickListener;

import controls.ProgressChangeListener;

import app.radio.MusicListFragment;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.DrivingModeMainActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MapsTestFragment;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.classes.DigitalClock;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.classes.DigitalClockAMPM;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.contacts_details.ContactListFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.weather.WeatherFragment;

public class DrivingModeHomeLandscapeFragment extends Fragment {

    public AudioManager audioManager;
    public int maxVolume = 1;
    public ContentResolver contentResolver;
    public Window window;
    /**
     * Raw system brightness on the 0–255 scale. If the setting cannot be read it keeps its
     * previous value, which is 0 on the first view.
     */
    public int brightness;
    public SeekBar volumeSeekBar;
    public SeekBar brightnessSeekBar;
    public TextView brightnessLabel;
    public TextView volumeLabel;
    /**
     * Holds the inner media controls layout found under id 2131362503.
     */
    public RelativeLayout controlsLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requested on each view creation, before inflation, so the layout is inflated for a
        // landscape host.
        getActivity().setRequestedOrientation(
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // attachToRoot is false; the fragment manager attaches the returned view.
        View view = inflater.inflate(2131558484, container, false);

        int resId = 2131362024;
        // Each required child is looked up and checked the same way. A missing id throws
        // NullPointerException with the full resource name, so a layout change that drops one of
        // these views fails the first time the screen is shown.
        final TextClock textClock = BundleUtils.findChildViewById(view, resId);
        if (null == textClock) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362078;
        // The clock views are only checked for presence here; each one registers its own observer
        // and starts its own ticker on attach.
        final DigitalClock digitalClock = BundleUtils.findChildViewById(view, resId);
        if (null == digitalClock) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362079;
        final DigitalClockAMPM digitalClockAMPM = BundleUtils.findChildViewById(view, resId);
        if (null == digitalClockAMPM) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362124;
        final FloatingActionButton accessCodes = BundleUtils.findChildViewById(view, resId);
        if (null == accessCodes) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362206;
        final ImageView imageView2 = BundleUtils.findChildViewById(view, resId);
        if (null == imageView2) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362207;
        final ImageView imageView1 = BundleUtils.findChildViewById(view, resId);
        if (null == imageView1) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362208;
        final ImageView imageView3 = BundleUtils.findChildViewById(view, resId);
        if (null == imageView3) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362209;
        final ImageView imageView4 = BundleUtils.findChildViewById(view, resId);
        if (null == imageView4) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362221;
        final ImageView imageView5 = BundleUtils.findChildViewById(view, resId);
        if (null == imageView5) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362224;
        final ImageView imageView6 = BundleUtils.findChildViewById(view, resId);
        if (null == imageView6) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362227;
        final ImageView imageView7 = BundleUtils.findChildViewById(view, resId);
        if (null == imageView7) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362231;
        final ImageView imageView8 = BundleUtils.findChildViewById(view, resId);
        if (null == imageView8) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362241;
        final ImageView imageView9 = BundleUtils.findChildViewById(view, resId);
        if (null == imageView9) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362280;
        final LinearLayout brightnessL1 = BundleUtils.findChildViewById(view, resId);
        if (null == brightnessL1) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362284;
        final LinearLayout brightnessL2 = BundleUtils.findChildViewById(view, resId);
        if (null == brightnessL2) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362288;
        final LinearLayout brightnessL3 = BundleUtils.findChildViewById(view, resId);
        if (null == brightnessL3) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362502;
        final RelativeLayout mediaControls = BundleUtils.findChildViewById(view, resId);
        if (null == mediaControls) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362503;
        final RelativeLayout mediaControlsL1 = BundleUtils.findChildViewById(view, resId);
        if (null == mediaControlsL1) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362537;
        final SeekBar brightnessSeekBar = BundleUtils.findChildViewById(view, resId);
        if (null == brightnessSeekBar) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362538;
        final SeekBar volumeSeekBar = BundleUtils.findChildViewById(view, resId);
        if (null == volumeSeekBar) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362626;
        final TextView brightnessText = BundleUtils.findChildViewById(view, resId);
        if (null == brightnessText) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362632;
        final TextView volumeText = BundleUtils.findChildViewById(view, resId);
        if (null == volumeText) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362651;
        final ImageView dmConBackBtn = BundleUtils.findChildViewById(view, resId);
        if (null == dmConBackBtn) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }
        resId = 2131362723;
        final LinearLayout frameLayout = BundleUtils.findChildViewById(view, resId);
        if (null == frameLayout) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(resId)));
        }

        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        final LinearLayout root = (LinearLayout) view;
        ActivityHelper.init(requireActivity());
        // Each of the four icons gets its own code, 0 through 3, together with this fragment.
        imageView3.setOnClickListener(new ActionClickListener(this, 0));
        imageView2.setOnClickListener(new ActionClickListener(this, 1));
        imageView1.setOnClickListener(new ActionClickListener(this, 2));
        imageView4.setOnClickListener(new ActionClickListener(this, 3));
        controlsLayout = mediaControlsL1;
        dmConBackBtn.setOnClickListener(new ViewClickListener(this, 6));
        // While this activity is in front, the hardware volume keys adjust the music stream, the
        // same stream the seek bar controls.
        requireActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Stored in public fields on the fragment, which the listeners built with this can reach.
        this.volumeSeekBar = volumeSeekBar;
        this.brightnessSeekBar = brightnessSeekBar;
        volumeLabel = volumeText;
        brightnessLabel = brightnessText;
        // Any exception during audio setup is logged and skipped. The volume bar keeps its default
        // range and maxVolume stays 1, but brightness setup below still runs.
        try {
            // Initialize the Audio Manager
            audioManager =
                    (AudioManager) requireActivity().getSystemService(
                            Context.AUDIO_SERVICE);

            // Set up the SeekBar
            volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));

            // The maximum is set first because SeekBar clamps progress to the range 0 to max.
            volumeSeekBar.setProgress(
                    audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            // Each key press moves the bar by one volume step.
            volumeSeekBar.setKeyProgressIncrement(1);
            maxVolume = volumeSeekBar.getMax();

            // Registered only after the initial setProgress, so setting the starting value does
            // not trigger the listener.
            volumeSeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(
                    this, 0));
        } catch (Exception ex) {
            Log.e("Error", "AudioManager error", ex);
        }

        //Brightness

        contentResolver = requireActivity().getContentResolver();
        window = requireActivity().getWindow();

        // Set max value
        brightnessSeekBar.setMax(255);
        brightnessSeekBar.setKeyProgressIncrement(1);

        // Get the current system brightness
        try {
            // Throws SettingNotFoundException when the setting is absent. The catch only logs it,
            // so the bar shows the previously stored brightness value.
            brightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            Log.e("Error", "Cannot access system brightness", e);
        }

        // Set current progress to brightness value
        brightnessSeekBar.setProgress(brightness);

        // As with volume, the listener is attached after the starting progress is set, so the
        // initial value is not reported as a change.
        brightnessSeekBar.setOnSeekBarChangeListener(new ProgressChangeListener(this, 1));

        ConstraintLayout constraint = root.findViewById(2131362505);
        final DigitalClock dm_digitalClock = root.findViewById(2131362078);

        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Opens a new screen through the host's replaceFragment, which requires the host to be
     * DrivingModeMainActivity. Ids 1–4 choose the music list, contacts, maps and weather in that
     * order; for example, navigateTo(2) shows a new ContactListFragment. Any other id does
     * nothing.
     */
    public final void navigateTo(int id) {
        switch (id) {
            case 1:
                ((DrivingModeMainActivity) requireActivity()).replaceFragment(
                        new MusicListFragment());
                break;

            case 2:
                ((DrivingModeMainActivity) requireActivity()).replaceFragment(
                        new ContactListFragment());
                break;

            case 3:
                ((DrivingModeMainActivity) requireActivity()).replaceFragment(new MapsTestFragment());
                break;

            case 4:
                ((DrivingModeMainActivity) requireActivity()).replaceFragment(
                        new WeatherFragment());
                break;
            default:
        }
    }
}
