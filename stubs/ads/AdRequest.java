package ads;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import adrequests.AdRequestBuilder;

/** Stand-in for the Mobile Ads SDK's ad request: what its builder held when it was made. */
public final class AdRequest {
    public final List<Bundle> networkExtras;
    public final Set<String> testDevices;

    public AdRequest(AdRequestBuilder builder) {
        this.networkExtras = new ArrayList<>(builder.networkExtras);
        this.testDevices = new HashSet<>(builder.testDevices);
    }

}
