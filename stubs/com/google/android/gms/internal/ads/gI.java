package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

/** Stand-in for a Mobile Ads SDK internal that EventHandler's unreached branch reads. */
public class gI {
    public int a;
    public int b;
    public MediaCodec.CryptoInfo c;
    public long d;
    public int e;
}
