package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid;

import database.InsetsListener;

import viewcompat.ViewCompatUtils;
import viewcompat.ViewTagMap;

import android.os.Bundle;
import android.view.WindowManager;

import edge.EdgeToEdge;

import appcompat.BaseActivity;

import java.util.WeakHashMap;

public class WeatherShowActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Edge-to-edge and the window flags are set before setContentView, so the layout is
        // attached to an already configured window.
        EdgeToEdge.enable(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_weather_show);
        WeakHashMap tags = ViewTagMap.tags;
        ViewCompatUtils.setOnApplyWindowInsetsListener(findViewById(R.id.main), new InsetsListener(11));
    }
}
