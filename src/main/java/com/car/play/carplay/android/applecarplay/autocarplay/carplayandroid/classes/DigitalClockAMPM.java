/*
 * A deprecated text view whose format yields only the AM/PM marker, at text size 20. It follows
 * the same lifecycle as DigitalClock. The constructor registers a system settings content
 * observer, and each detach unregisters it. The detached flag makes the next attach register it
 * again before that attach creates a Handler and runs a DelayedTask built with this view and the
 * code 17.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.classes;

import tasks.DelayedTask;

import app.carplay.ui.TimeFormatObserver;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.TypedValue;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import androidx.appcompat.widget.AppCompatTextView;

@Deprecated
public class DigitalClockAMPM extends AppCompatTextView {

    public static final int INITIAL_VALUE = 0;
    public Calendar calendar;
    public SimpleDateFormat format;

    /**
     * Set on detach and cleared on attach. Only a true value makes attach re-register, because the
     * constructor's registration already covers the first attach.
     */
    public boolean detached = false;
    public Handler handler;
    public DelayedTask ticker; // Task runner
    public final TimeFormatObserver observer;

    public DigitalClockAMPM(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        observer = new TimeFormatObserver(this);
        getContext().getContentResolver().registerContentObserver(
                Settings.System.CONTENT_URI, true, observer
        );

        // Pattern "a" formats only the day-half marker, so 15:40 becomes PM in an English locale.
        format = new SimpleDateFormat("a");
        setTextSize(20);
    }

    private void setAmPmTextSize(float amSizeRatio) {
        float clockTextSize = getPaint().measureText("12:00 ");
        float amTextSize = getPaint().measureText("AM");
        float textSizeRatio = clockTextSize / amTextSize;
        setPaintFlags(getPaintFlags() | Paint.ANTI_ALIAS_FLAG);
        float newTextSize = getTextSize() / textSizeRatio;
        setTextSize(TypedValue.COMPLEX_UNIT_PX, newTextSize);
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        return DigitalClockAMPM.class.getName();
    }

    @Override
    public final void onAttachedToWindow() {
        // The observer let go at the last detach listens again.
        if (detached) {
            getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
        }
        detached = false;
        super.onAttachedToWindow();
        // A new Handler on each attach, bound to the looper of the thread running the callback,
        // which is the main thread.
        handler = new Handler();

        ticker = new DelayedTask(this, 17);
        ticker.run();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
        getContext().getContentResolver().unregisterContentObserver(observer);
    }
}
