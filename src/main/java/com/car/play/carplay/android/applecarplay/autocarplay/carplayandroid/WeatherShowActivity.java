/*
 * Shows the weather layout edge to edge: the decor no longer fits system windows,
 * FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen bounds, and the root view R.id.main
 * gets an insets listener for the system bars.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid;

import callbacks.InsetsListener;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;

import androidx.appcompat.app.AppCompatActivity;

public class WeatherShowActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_weather_show);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(11));
    }
}
