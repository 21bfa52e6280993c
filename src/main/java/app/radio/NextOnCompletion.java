/*
 * When a track finishes, moves playback to the next track in the list, wrapping at the end,
 * through MusicListFragment.playNext.
 */
package app.radio;

import android.media.MediaPlayer;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.radio.MusicPlayerService;

public final class NextOnCompletion implements MediaPlayer.OnCompletionListener
{
    public NextOnCompletion() {
    }

    public final void onCompletion(MediaPlayer mediaPlayer) {
        int n = MusicPlayerService.START_INDEX;
        MusicListFragment.playNext();
    }
}
