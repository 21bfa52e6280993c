/*
 * When the radio fragment's player finishes, releases it and clears the fragment's reference. The
 * fragment's null checks then treat the player as gone, and a new player must be made to play
 * again.
 */
package app.radio;

import android.media.MediaPlayer;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.radio.MainRadioPlayerFragment;

public final class ReleaseOnCompletion implements MediaPlayer.OnCompletionListener
{
    public final MainRadioPlayerFragment fragment;

    public ReleaseOnCompletion(MainRadioPlayerFragment mainRadioPlayerFragment2) {
        this.fragment = mainRadioPlayerFragment2;
    }

    public final void onCompletion(MediaPlayer mediaPlayer) {
        MainRadioPlayerFragment fragment = this.fragment;
        MediaPlayer mediaPlayer2 = fragment.mediaPlayer;
        if (mediaPlayer2 != null) {
            mediaPlayer2.release();
            fragment.mediaPlayer = null;
        }
    }
}
