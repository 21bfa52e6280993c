/*
 * Applies one driving-home slider to the system; the listener reads and writes the fragment's
 * audio manager, window, labels and brightness field directly, so those must be set before the bar
 * can fire.
 */
package controls;

import android.media.AudioManager;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.home.DrivingModeHomeLandscapeFragment;

/**
 * Mode 0 sets the music stream volume, mode 1 the window brightness (0..255); each label shows
 * the bar as a percentage of its maximum.
 */
public final class ProgressChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final DrivingModeHomeLandscapeFragment fragment;
    public final int mode;

    public ProgressChangeListener(DrivingModeHomeLandscapeFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        DrivingModeHomeLandscapeFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // Flag 0 changes the volume without showing the system volume panel or playing a
                // sound.
                fragment.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                // Multiplying before dividing keeps integer precision: progress 7 with maxVolume
                // 15 gives 700 / 15 = 46, shown as 46%.
                fragment.volumeLabel.setText(progress * 100 / fragment.maxVolume + "%");
                break;
            default:
                fragment.brightness = progress;
                WindowManager.LayoutParams params = fragment.window.getAttributes();
                // Window brightness takes 0..1, so progress 128 becomes 128 / 255 ≈ 0.502; only
                // this window changes, not the system setting.
                params.screenBrightness = progress / 255f;
                fragment.window.setAttributes(params);
                // Integer division truncates: progress 128 gives 12800 / 255 = 50%.
                fragment.brightnessLabel.setText(progress * 100 / 255 + "%");
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
