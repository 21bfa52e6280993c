/*
 * Runs one of four message loops chosen by the mode fixed at construction, with target cast to the
 * type that mode expects. Mode 0 drives a WaveIconView redraw loop by reposting its own message.
 * Mode 1 hands each message object to a callback taken from an h_2 under its lock. Mode 2 applies
 * queued input-buffer and parameter requests to an hI and returns their gI objects to hI.g. Any
 * other mode forwards dialog button events.
 */
package app.carplay.ui;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.session.h_2;
import android.support.v4.media.session.k_2;
import android.util.Log;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.classes.WaveIconView;
import com.google.android.gms.internal.ads.Um;
import com.google.android.gms.internal.ads.gI;
import com.google.android.gms.internal.ads.hI;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

public final class EventHandler extends Handler {
    /**
     * Cast per mode: WaveIconView for 0, h_2 for 1, hI for 2, and a WeakReference to the dialog
     * for any other mode.
     */
    public Object target;
    public final int mode;

    // WaveIconView
    public EventHandler(final WaveIconView waveIconView) {
        // The no-argument Handler constructor binds to the calling thread's Looper, so this must
        // be built on a thread that has one, normally the UI thread, where invalidate may be
        // called.
        super();
        this.mode = 0;

        this.target = waveIconView;
    }

    /**
     * Modes 0, 1 and 2 select the branches below; any other value falls to the dialog branch.
     */
    public EventHandler(final Object owner, final Looper looper, final int mode) {
        super(looper);
        this.mode = mode;
        this.target = owner;
    }

    /**
     * Leaves target null and uses mode 3, which is the dialog branch.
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
                if (msg.what == 1911) {
                    WaveIconView waveIconView = (WaveIconView) this.target;
                    Log.d("WaveIconView", "waveY：" + waveIconView.waterLevel);
                    // Once waterLevel drops below minus waveHeight it restarts at height; for
                    // example, with height 100 and waveHeight 10, any level under -10 resets to
                    // 100, and a new width-by-100 mask bitmap and its canvas are built.
                    if (waveIconView.waterLevel < (-waveIconView.waveHeight)) {
                        waveIconView.waterLevel = waveIconView.height;
                        waveIconView.maskBitmap = Bitmap.createBitmap((int) waveIconView.width, (int) waveIconView.waterLevel, Bitmap.Config.ARGB_8888);
                        waveIconView.canvas = new Canvas(waveIconView.maskBitmap);
                        Log.d("WaveIconView", "reset waveBitmap");
                    }

                    waveIconView.invalidate();
                    // Reposting 1911 here keeps the loop running at about 50 frames per second; it
                    // stops only when pending 1911 messages are removed.
                    sendEmptyMessageDelayed(1911, 20);
                }

                break;
            case 1:
                if (msg.what == 1) {
                    k_2 callback;
                    Handler handler;
                    h_2 session;
                    // Reads d, the target itself and e under the lock on a, so all three come from
                    // one consistent moment.
                    synchronized(((h_2)this.target).a) {
                        callback = (k_2)((h_2)this.target).d.get();
                        session = (h_2)this.target;
                        handler = session.e;
                    }

                    // Proceeds only if the callback exists, callback.b() returns this same h_2,
                    // and e is set; otherwise the message is dropped.
                    if ((callback != null && session == callback.b()) && handler != null) {
                        callback.f((n0.a_2)msg.obj);
                        h_2 current = (h_2)this.target;
                        // If c was set, it is cleared and pending what-1 messages on e are removed
                        // before callback.e() runs, while f still holds the message object.
                        if (current.c) {
                            current.c = false;
                            handler.removeMessages(1);
                            callback.e();
                        }

                        // f is reset to null after every delivery that gets past the check above.
                        callback.f(null);
                    }
                }
                break;
            case 2: {
                hI enqueuer = (hI)this.target;
                gI params = null;

                switch(msg.what) {
                    case 0: {
                        params = (gI)msg.obj;
                        int index = params.a;
                        int size = params.b;
                        long presentationTimeUs = params.d;
                        int flags = params.e;

                        try {
                            // The offset is always 0; a RuntimeException is passed with enqueuer.d
                            // to Um.o instead of escaping on the handler thread.
                            enqueuer.a.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                        }
                        catch(RuntimeException e) {
                            Um.o(enqueuer.d, e);
                        }
                        break;
                    }
                    case 1: {
                        params = (gI)msg.obj;
                        int index = params.a;
                        MediaCodec.CryptoInfo cryptoInfo = params.c;
                        long presentationTimeUs = params.d;
                        int flags = params.e;
                        try {
                            // hI.h is static, so secure queueing is serialized across every hI
                            // instance.
                            synchronized(hI.h) {
                                enqueuer.a.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                            }
                        }
                        catch(RuntimeException e) {
                            Um.o(enqueuer.d, e);
                        }
                        break;
                    }
                    case 2: {
                        enqueuer.e.r();
                        break;
                    }
                    case 3: {
                        Bundle parameters = (Bundle)msg.obj;

                        try {
                            enqueuer.a.setParameters(parameters);
                        }
                        catch(RuntimeException e) {
                            Um.o(enqueuer.d, e);
                        }

                        break;
                    }
                    default: {
                        // An unknown what is reported as an IllegalStateException whose message is
                        // the what value, for example "7".
                        Um.o(enqueuer.d, new IllegalStateException(String.valueOf(msg.what)));
                        break;
                    }
                }

                // Return the used parameters to the shared pool
                if (params != null) {
                    // Only what 0 and 1 set params, so only those objects go back to hI.g; it is a
                    // static ArrayDeque, which is not thread-safe by itself, hence the lock.
                    ArrayDeque pool = hI.g;
                    synchronized(pool) {
                        pool.add(params);
                    }
                }
                break;
            }
            default:
                int what = msg.what;
                // The values -1, -2 and -3 are the DialogInterface button codes and go to the
                // listener in msg.obj along with the dialog held by target; what 1 dismisses the
                // dialog in msg.obj, and other codes are ignored.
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
