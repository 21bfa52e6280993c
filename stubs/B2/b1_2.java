package B2;

import android.content.Context;

import ads.AdRequest;

/** Stand-in for the Mobile Ads SDK's request conversion: the stand-in sends the request as it is. */
public final class b1_2 {
    public static AdRequest a(Context context, AdRequest request) {
        return request;
    }
}
