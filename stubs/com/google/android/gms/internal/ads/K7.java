package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mobile Ads SDK's flag store: each flag has its default unless the app's manifest
 * meta-data sets a value under the flag's name (read by a(context)).
 */
public final class K7 {
    public static final h8 T9 = new h8("ads_native_load_on_executor", false);
    public static final h8 ka = new h8("ads_skip_request_id", false);

    public final Map<String, Object> values = new HashMap<>();

    public static void a(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                for (String key : metaData.keySet()) {
                    B2.r_2.d.c.values.put(key, metaData.get(key));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            F2.i.e("Failed to read ad flags.", e);
        }
    }

    public Object a(h8 flag) {
        Object value = values.get(flag.name);
        return value != null ? value : flag.defaultValue;
    }
}
