package app.carplay.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.classes.WaveIconView;

import java.lang.ref.WeakReference;

/**
 * What mode selects: 0 animates a WaveIconView, and any other value handles dialog messages.
 */
public final class EventHandler extends Handler {
    public Object target;
    public final int mode;

    // WaveIconView
    public EventHandler(final WaveIconView waveIconView) {
        super();
        this.mode = 0;

        this.target = waveIconView;
    }

    /**
     * Mode 3 leaves target null, so it must be set to a WeakReference before button messages
     * arrive.
     */
    public EventHandler() {
        super();
        this.mode = 3;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch(this.mode)
        {
            case 0:
                super.handleMessage(msg);
                // Message 1911 re-posts itself every 20 ms, so one send starts a loop that runs
                // until those messages are removed.
                if (msg.what == 1911) {
                    WaveIconView waveIconView = (WaveIconView) this.target;
                    Log.d("WaveIconView", "waveY：" + waveIconView.waterLevel);
                    // Once the level passes minus the wave height, it restarts at the full height.
                    // width and height must be positive, or createBitmap throws.
                    if (waveIconView.waterLevel < (-waveIconView.waveHeight)) {
                        waveIconView.waterLevel = waveIconView.height;
                        waveIconView.maskBitmap = Bitmap.createBitmap((int) waveIconView.width, (int) waveIconView.waterLevel, Bitmap.Config.ARGB_8888);
                        waveIconView.canvas = new Canvas(waveIconView.maskBitmap);
                        Log.d("WaveIconView", "reset waveBitmap");
                    }

                    waveIconView.invalidate();
                    sendEmptyMessageDelayed(1911, 20);
                }

                break;
            default:
                int what = msg.what;
                // Codes -1, -2 and -3 pass to the listener in obj with the dialog from target; 1
                // dismisses the dialog in obj; any other code is ignored.
                if (what != -3 && what != -2 && what != -1) {
                    if (what == 1) {
                        ((DialogInterface) msg.obj).dismiss();
                    }
                } else {
                    ((DialogInterface.OnClickListener) msg.obj).onClick((DialogInterface) ((WeakReference) target).get(), msg.what);
                }
                break;
        }
    }
}
