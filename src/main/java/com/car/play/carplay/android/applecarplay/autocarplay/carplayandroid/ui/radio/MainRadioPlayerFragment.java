/*
 * Builds the radio player screen: onCreateView finds the views, starts the animation and a delayed
 * ProgressRunnable, sets up both seek bars and gives the buttons listeners that call back into
 * this fragment. A file chosen through request 1 is stored in selectedUri by onActivityResult,
 * which also drops any player holding the old file; playAudio then creates and prepares a
 * MediaPlayer for it or resumes the existing one, and posts progressUpdater on the shared handler.
 * The listeners and runnables reach the handler, player and views through public fields, and
 * onDestroy clears the handler before releasing the player.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.radio;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import app.radio.ActionClickListener;
import app.radio.ProgressRunnable;
import app.radio.ReleaseOnCompletion;
import app.radio.SeekListener;
import app.ui.ClickHandler;

import com.airbnb.lottie.LottieAnimationView;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;

import java.io.IOException;

/**
 * Plays an audio file the user picks (request 1): play/pause, stop, progress in percent with
 * seeking, music volume, and opening the file in another app.
 */
public class MainRadioPlayerFragment extends Fragment {
    public MediaPlayer mediaPlayer;
    public Uri selectedUri;
    public SeekBar progressSeekBar;
    /**
     * Created with the fragment, so it runs its posts on the looper of the thread that constructed
     * it; both ProgressRunnable instances go through it.
     */
    public final Handler handler = new Handler();
    /**
     * A single instance for the repeating updates, so playAudio can remove the pending copy before
     * posting it again.
     */
    public final ProgressRunnable progressUpdater = new ProgressRunnable(this, 1);
    public View animationLayout;
    public LottieAnimationView animationView;
    public AudioManager audioManager;
    public View previousButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_radio_player, container, false);
        animationLayout = view.findViewById(R.id.radioAnimationLayout);
        animationView = view.findViewById(R.id.radioAnimation);
        progressSeekBar = view.findViewById(R.id.radioProgress);
        previousButton = view.findViewById(R.id.radioPlayPause);
        ImageView radioImage = view.findViewById(R.id.radioImage);
        SeekBar volumeSeekBar = view.findViewById(R.id.radioVolume);

        animationView.playAnimation();
        // Runs once, 4000 ms after the view is built; onDestroy drops it if the fragment goes
        // first.
        handler.postDelayed(new ProgressRunnable(this, 0), 4000);

        audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);
        // The volume bar uses the music stream's own step range, so its progress is a volume
        // index, for example 0..15 when the stream has 15 steps.
        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setOnSeekBarChangeListener(new SeekListener(this, 0));
        // A fixed 0..100 range lets the bar be set up before any track is loaded, since no
        // duration is needed.
        progressSeekBar.setMax(100);
        progressSeekBar.setOnSeekBarChangeListener(new SeekListener(this, 1));

        view.findViewById(R.id.radioPick).setOnClickListener(new ActionClickListener(this, 2));
        view.findViewById(R.id.radioOpen).setOnClickListener(new ActionClickListener(this, 0));
        view.findViewById(R.id.radioStop).setOnClickListener(new ActionClickListener(this, 1));
        previousButton.setOnClickListener(new ClickHandler(4, this, radioImage));
        return view;
    }

    /**
     * Resumes the current player, or prepares a new one for uri, and starts the progress updates.
     */
    public final void playAudio(Uri uri) {
        // A null player means nothing was prepared yet or onActivityResult dropped it for a new
        // pick; otherwise the existing player resumes from its position and uri is ignored.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(requireContext(), uri);
                mediaPlayer.prepare();
            } catch (IOException e) {
                Log.e("MainRadioPlayer", "Cannot play audio", e);
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }
            mediaPlayer.setOnCompletionListener(new ReleaseOnCompletion(this));
        }
        mediaPlayer.start();
        // Removing before posting keeps at most one pending progressUpdater, so repeated taps on
        // play never run two update chains.
        handler.removeCallbacks(progressUpdater);
        handler.post(progressUpdater);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns no data and leaves both the old uri and the player untouched.
        if (requestCode == 1 && data != null && data.getData() != null) {
            selectedUri = data.getData();
            // A new pick replaces the file the current player holds.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    @Override
    public final void onDestroy() {
        // The null token removes every pending runnable and message, including both
        // ProgressRunnable posts, before the player they use is released.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
