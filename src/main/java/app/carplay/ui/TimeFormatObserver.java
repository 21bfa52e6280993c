/*
 * Reacts to content change notifications in one of three ways picked by the constructor. The clock
 * modes reset a DigitalClock to 12-hour "hh:mm" at size 45, or a DigitalClockAMPM to the "a"
 * marker at size 20. The f1_2 mode clears f and runs c under the lock on e.
 */
package app.carplay.ui;

import android.database.ContentObserver;
import android.os.Handler;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.classes.DigitalClock;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.classes.DigitalClockAMPM;
import com.google.android.gms.internal.measurement.f1_2;

import java.text.SimpleDateFormat;
import java.util.Iterator;

public final class TimeFormatObserver extends ContentObserver
    {
    public final Object target;
    public final int mode;

    public TimeFormatObserver(final f1_2 cache) {
        // A null Handler makes onChange run on whichever thread delivers the notification.
        super(null);
        this.mode = 2;

        this.target = cache;
    }

    public TimeFormatObserver(DigitalClock digitalClock) {
        // new Handler() binds to the constructing thread's Looper, so the clock updates run on
        // that thread.
        super(new Handler());
        this.mode = 0;
        this.target = digitalClock;
    }

    public TimeFormatObserver(DigitalClockAMPM digitalClockAmPm) {
        super(new Handler());
        this.mode = 1;
        this.target = digitalClockAmPm;
    }

    public final void onChange(boolean selfChange) {
        switch(this.mode)
        {
            case 0: {
                DigitalClock clock = (DigitalClock)this.target;
                clock.format = new SimpleDateFormat("hh:mm");
                clock.setTextSize(45.0F);
                break;
            }
            case 1: {
                DigitalClockAMPM clockAmPm = (DigitalClockAMPM)this.target;
                clockAmPm.format = new SimpleDateFormat("a");
                clockAmPm.setTextSize(20.0F);
                break;
            }
            default:
                f1_2 cache = (f1_2)this.target;
                // Clearing f and running c under e means other code that locks e never sees f
                // cleared before c has finished.
                Object lock = cache.e;
                synchronized(lock) {
                    cache.f = null;
                    cache.c.run();
                }

                synchronized(cache) {
                    Iterator iterator = cache.g.iterator();
                    if (iterator.hasNext()) {
                        r0.a_2.o(iterator.next());

                        throw null;
                    }
                }
        }
    }
}
