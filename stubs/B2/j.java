package B2;

import android.content.Context;

import com.google.android.gms.internal.ads.Na;

/**
 * Stand-in for the Mobile Ads SDK's call that makes a native ad loader builder through the factory.
 * The flag of d asks for the remote path, which the stand-in does not have.
 */
public final class j {
    public final n_2 factory;
    public final Context context;
    public final String adUnitId;
    public final Na options;

    public j(n_2 factory, Context context, String adUnitId, Na options) {
        this.factory = factory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.options = options;
    }

    public Object d(Context context, boolean remote) {
        return factory.a(context, adUnitId, options);
    }
}
