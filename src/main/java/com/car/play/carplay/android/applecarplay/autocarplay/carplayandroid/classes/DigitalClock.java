/*
 * A deprecated text view clock with a 12-hour, hours-and-minutes format at text size 45. The
 * constructor registers a content observer on system settings, and each detach unregisters it. The
 * detached flag tells the next attach to register it again. Each attach also creates a fresh
 * Handler and starts a DelayedTask built with this view and the code 16.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.classes;

import tasks.DelayedTask;

import app.carplay.ui.TimeFormatObserver;

import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import androidx.appcompat.widget.AppCompatTextView;

@Deprecated
public class DigitalClock extends AppCompatTextView {

    public static final int INITIAL_VALUE = 0;

    public Calendar calendar;
    public SimpleDateFormat format;
    /**
     * Stays false until the first detach, so the first attach does not register the observer a
     * second time after the constructor already did.
     */
    public boolean detached = false;
    public Handler handler;
    public DelayedTask ticker; // Task runner
    public final TimeFormatObserver observer;

    public DigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        observer = new TimeFormatObserver(this);
        getContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, observer
        );

        // The hh field is the two-digit 12-hour hour, so 13:05 formats as 01:05 and no AM/PM
        // marker appears.
        format = new SimpleDateFormat("hh:mm");

        setTextSize(45);

    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return DigitalClock.class.getName();
    }

    @Override
    public final void onAttachedToWindow() {
        // The observer let go at the last detach listens again.
        if (detached) {
            getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
        }
        detached = false;
        super.onAttachedToWindow();
        // Handler() binds to the looper of the calling thread, which for attach callbacks is the
        // main thread.
        handler = new Handler();

        ticker = new DelayedTask(this, 16);
        ticker.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        getContext().getContentResolver().unregisterContentObserver(observer);
    }
}
