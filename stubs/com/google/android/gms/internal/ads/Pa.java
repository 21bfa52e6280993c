package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** Stand-in for a Mobile Ads SDK internal (the mediation adapter creator) that LiteSdkInfo hands over as a binder. */
public interface Pa extends IInterface {
}
