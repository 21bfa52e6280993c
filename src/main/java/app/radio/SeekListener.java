/*
 * Seek bar listener for the radio fragment, with mode choosing which bar it serves. Mode 0 sets
 * the stream volume to the bar value. Any other mode treats the bar as a percent and seeks the
 * player. Only user-made changes act, so setProgress calls from code move neither the player nor
 * the volume. The touch callbacks do nothing in any mode.
 */
package app.radio;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.radio.MainRadioPlayerFragment;

public final class SeekListener implements SeekBar.OnSeekBarChangeListener
{
    public final MainRadioPlayerFragment fragment;
    public final int mode;

    public SeekListener(MainRadioPlayerFragment mainRadioPlayerFragment2, int n) {
        this.mode = n;
        this.fragment = mainRadioPlayerFragment2;
    }

    private final void seekPlayer(SeekBar seekBar, int n, boolean bl) {
        if (bl) {
            MediaPlayer mediaPlayer = this.fragment.mediaPlayer;
            if (mediaPlayer != null) {
                // Converts percent to milliseconds: 25 on a 180000 ms track gives 0.25 × 180000 =
                // 45000.
                int n2 = (int)((float)n / 100.0f * (float)mediaPlayer.getDuration());
                this.fragment.mediaPlayer.seekTo(n2);
            }
        }
    }

    private final void setVolume(SeekBar seekBar, int n, boolean bl) {
        if (bl) {
            // The bar value is passed straight through as the volume index, so the bar's range has
            // to match the stream's volume range.
            this.fragment.audioManager.setStreamVolume(3, n, 0);
        }
    }

    private final void onVolumeTouchStart(SeekBar seekBar) {
    }

    private final void onSeekTouchStart(SeekBar seekBar) {
    }

    private final void onSeekTouchStop(SeekBar seekBar) {
    }

    private final void onVolumeTouchStop(SeekBar seekBar) {
    }

    public final void onProgressChanged(SeekBar seekBar, int n, boolean bl) {
        switch (this.mode) {
            default: {
                this.seekPlayer(seekBar, n, bl);
                break;
            }
            case 0: {
                this.setVolume(seekBar, n, bl);
                break;
            }
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            default: {
                return;
            }
            case 1: 
        }
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
            default: {
                return;
            }
            case 1: 
        }
    }
}
