package B2;

import android.content.Context;

import com.google.android.gms.internal.ads.Na;

/** Stand-in for the Mobile Ads SDK's factory of native ad loader builders. */
public final class n_2 {
    public F_2 a(Context context, String adUnitId, Na options) {
        return new F_2(context, adUnitId, options);
    }
}
