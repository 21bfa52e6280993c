package binder;

import ads.LoadCallback;

/** Stand-in for the Mobile Ads SDK's wrapper that carries an app's full-screen content callback to the ad. */
public final class LinkRecord {
    public final LoadCallback callback;

    public LinkRecord(LoadCallback callback) {
        this.callback = callback;
    }
}
