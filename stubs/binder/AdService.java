package binder;

import interstitial.Interstitial;

/** Stand-in for the Mobile Ads SDK's service side of a loaded interstitial: takes its content callback. */
public final class AdService {
    public final Interstitial ad;

    public AdService(Interstitial ad) {
        this.ad = ad;
    }

    public void setContentCallback(LinkRecord record) {
        ad.setFullScreenContentCallback(record.callback);
    }
}
