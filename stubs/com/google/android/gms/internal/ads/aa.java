package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** Stand-in for a Mobile Ads SDK internal (the initialization callback) that MobileAdsSettingManager takes as a binder. */
public interface aa extends IInterface {
}
