/*
 * A thread whose work depends on the constructor used. The no-argument form follows playback,
 * copying the player position to the seek bar and the service once a second. It stops when the
 * track ends, when it is interrupted, or when the player throws IllegalStateException. The
 * name-and-group form sets its thread priority and waits until interrupted. The Runnable form sets
 * a different priority and runs the Runnable. The progress form reads the player and seek bar only
 * through MusicListFragment's static fields.
 */
package app.radio;

import android.os.Process;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.radio.MusicPlayerService;

public final class PlaybackThread extends Thread
{
    public final int mode;

    public PlaybackThread(String string2, ThreadGroup threadGroup) {
        super(threadGroup, string2);
        this.mode = 1;
    }

    public PlaybackThread(Runnable runnable) {
        super(runnable);
        this.mode = 2;
    }

    public PlaybackThread() {
        this.mode = 0;
    }

    private final void waitUntilInterrupted() {
        Process.setThreadPriority(19);
        synchronized (this) {
            try {
                do {
                    this.wait();
                } while (true);
            }
            catch (InterruptedException interruptedException) {
                // interruption ends the idle wait
            }
        }
    }

    /**
     * n starts at 0, so the loop runs whenever the duration is positive. It ends once the position
     * reaches the duration, so a 180000 ms track takes about 180 one-second polls.
     */
    private final void trackProgress() {
        int n = 0;
        try {
            while (n < MusicListFragment.service.mediaPlayer.getDuration()) {
                n = MusicListFragment.service.mediaPlayer.getCurrentPosition();
                MusicListFragment.seekBar.setProgress(n);
                MusicPlayerService musicPlayerService = MusicListFragment.service;
                if (musicPlayerService != null) {
                    musicPlayerService.seekPosition = n;
                }
                Thread.sleep(1000L);
            }
        }
        catch (InterruptedException | IllegalStateException throwable) {
            // interrupted or player released: stop updating
        }
    }

    public final void run() {
        switch (this.mode) {
            default: {
                Process.setThreadPriority(9);
                super.run();
                return;
            }
            case 1: {
                this.waitUntilInterrupted();
                break;
            }
            case 0: {
                this.trackProgress();
            }
        }
    }
}
