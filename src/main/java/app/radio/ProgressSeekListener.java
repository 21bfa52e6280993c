/*
 * Lets the user drag the list player's seek bar, whose values are milliseconds because startTrack
 * sets its max to the duration. Touching it pauses playback, shows the paused button and stops the
 * progress thread so it cannot overwrite the drag. Releasing it resumes playback, seeks to the
 * dragged position and starts a new progress thread.
 */
package app.radio;

import android.widget.SeekBar;

public final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener
{
    public final void onProgressChanged(SeekBar seekBar, int n, boolean bl) {
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
        MusicListFragment.service.mediaPlayer.pause();
        MusicListFragment.updatePlayButton(false);
        if (MusicListFragment.progressThread != null) {
            MusicListFragment.progressThread.interrupt();
        }
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (MusicListFragment.service.mediaPlayer != null) {
            int n = MusicListFragment.seekBar.getProgress();
            MusicListFragment.service.mediaPlayer.start();
            MusicListFragment.service.mediaPlayer.seekTo(n);
            MusicListFragment.seekBar.setProgress(n);
            MusicListFragment.updatePlayButton(true);
            MusicListFragment.progressThread = null;
            MusicListFragment.progressThread = new PlaybackThread();
            MusicListFragment.progressThread.start();
        }
    }
}
