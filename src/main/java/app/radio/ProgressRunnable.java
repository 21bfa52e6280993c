/*
 * Runnable for the radio player fragment, with two jobs chosen by mode. Mode 0 hides the
 * fragment's animation layout and cancels its animation. Any other mode turns the player position
 * into a 0–100 progress value and reposts itself on the fragment's handler every second. That loop
 * keeps going until the runnable is removed from the handler.
 */
package app.radio;

import android.media.MediaPlayer;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.radio.MainRadioPlayerFragment;

public final class ProgressRunnable implements Runnable
{
    public final MainRadioPlayerFragment fragment;
    public final int mode;

    public ProgressRunnable(MainRadioPlayerFragment mainRadioPlayerFragment2, int n) {
        this.mode = n;
        this.fragment = mainRadioPlayerFragment2;
    }

    public final void run() {
        switch (this.mode) {
            default: {
                // Refreshes the progress bar and schedules itself again every second
                MainRadioPlayerFragment mainRadioPlayerFragment2 = this.fragment;
                MediaPlayer mediaPlayer = mainRadioPlayerFragment2.mediaPlayer;
                if (mediaPlayer != null) {
                    // Gives the percent of the track played: 45000 ms of 180000 ms is 0.25 × 100 =
                    // 25. Float division keeps the fraction until the final cast truncates it.
                    int progress = (int)((float)mediaPlayer.getCurrentPosition() / (float)mainRadioPlayerFragment2.mediaPlayer.getDuration() * 100.0f);
                    mainRadioPlayerFragment2.progressSeekBar.setProgress(progress);
                }
                // Reposting happens even while the player is null, so the loop outlives a released
                // player.
                mainRadioPlayerFragment2.handler.postDelayed(this, 1000L);
                break;
            }
            case 0: {
                MainRadioPlayerFragment mainRadioPlayerFragment = this.fragment;
                mainRadioPlayerFragment.animationLayout.setVisibility(8);
                mainRadioPlayerFragment.animationView.cancelAnimation();
                break;
            }
        }
    }
}
