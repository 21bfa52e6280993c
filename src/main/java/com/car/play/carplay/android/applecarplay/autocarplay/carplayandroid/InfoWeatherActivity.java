/*
 * Weather information screen drawn edge to edge. Turning off decor fitting lets the content extend
 * under the system bars. The InsetsListener on the main layout then receives the window insets to
 * handle the space those bars cover.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid;

import callbacks.InsetsListener;

import androidx.core.view.ViewCompat;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.WindowCompat;

import androidx.appcompat.app.AppCompatActivity;

public class InfoWeatherActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        setContentView(2131558431);

        View mainLayout = findViewById(2131362298);
        ViewCompat.setOnApplyWindowInsetsListener(mainLayout, new InsetsListener(10));
    }
}
