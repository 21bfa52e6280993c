package app.carplay.ui;

import android.database.ContentObserver;
import android.os.Handler;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.classes.DigitalClock;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.classes.DigitalClockAMPM;

import java.text.SimpleDateFormat;

/**
 * The constructor used fixes mode for good: 0 drives a DigitalClock, 1 a DigitalClockAMPM.
 */
public final class TimeFormatObserver extends ContentObserver
    {
    public final Object target;
    public final int mode;

    public TimeFormatObserver(DigitalClock digitalClock) {
        // new Handler() binds to the calling thread's Looper, so these constructors must run on a
        // thread that has one.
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
                // Each change swaps in a fresh 12-hour pattern and drops the earlier format.
                clock.format = new SimpleDateFormat("hh:mm");
                clock.setTextSize(45.0F);
                break;
            }
            default: {
                DigitalClockAMPM clockAmPm = (DigitalClockAMPM)this.target;
                // Pattern "a" shows only the AM/PM marker, so the text is made smaller.
                clockAmPm.format = new SimpleDateFormat("a");
                clockAmPm.setTextSize(20.0F);
                break;
            }
        }
    }
}
