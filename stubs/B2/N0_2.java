package B2;

import java.util.ArrayList;
import java.util.List;

import ads.AdRequest;
import ads.NativeAd;

import com.google.android.gms.internal.ads.t9;

/**
 * Stand-in for the Mobile Ads SDK's receiver of native ad loads: hands a loaded ad to each listener.
 * Without an ad unit id (as in the fallback loader) nothing loads.
 */
public class N0_2 {
    public final String adUnitId;
    public final List<t9> listeners = new ArrayList<>();

    public N0_2() {
        this(null);
    }

    public N0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(AdRequest request) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            return;
        }
        for (t9 listener : listeners) {
            listener.a(new NativeAd(adUnitId, request));
        }
    }
}
