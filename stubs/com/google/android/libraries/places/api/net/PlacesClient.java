package com.google.android.libraries.places.api.net;

import android.content.Context;

/**
 * Stand-in for the Places SDK client; the app creates and keeps one but sends it no request.
 */
public final class PlacesClient {
    public final Context context;
    public final String apiKey;

    /**
     * A concrete class here, where the SDK's PlacesClient is an interface.
     */
    public PlacesClient(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
    }
}
