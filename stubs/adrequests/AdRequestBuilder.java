package adrequests;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for the Mobile Ads SDK's ad request builder: collects network extras and test devices. */
public final class AdRequestBuilder {
    public final List<Bundle> networkExtras = new ArrayList<>();
    public final Set<String> testDevices = new HashSet<>();

    /**
     * The SDK's version also takes the adapter class the extras are for.
     */
    public AdRequestBuilder addNetworkExtrasBundle(Bundle extras) {
        networkExtras.add(extras);
        return this;
    }
}
