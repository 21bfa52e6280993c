package B2;

import com.google.android.gms.internal.ads.K7;

/** Stand-in for the Mobile Ads SDK's client holder: r_2.d.c is the flag store. */
public final class r_2 {
    public static final r_2 d = new r_2();

    public final K7 c = new K7();
}
