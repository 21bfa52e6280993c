package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid;

import callbacks.InsetsListener;

import R.J_2;

import android.os.Bundle;
import android.view.View;

import c.q_2;

import h.i;

public class InfoWeatherActivity extends i {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept ahead of setContentView, so it runs before the layout is inflated.
        q_2.a(this);
        setContentView(2131558431);

        View mainLayout = findViewById(2131362298);
        J_2.u(mainLayout, new InsetsListener(10));
    }
}
