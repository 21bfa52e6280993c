package u2;

import android.content.Context;

import B2.M0_2;

/** Stand-in for the Mobile Ads SDK's AdLoader: its context (a) and the loader it loads through (b). */
public final class c_2 {
    public final Context a;
    public final M0_2 b;

    public c_2(Context context, M0_2 loader) {
        this.a = context;
        this.b = loader;
    }
}
