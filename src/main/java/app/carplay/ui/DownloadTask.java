/*
 * Runs the download on a background thread, then parses the JSON and adds markers on the UI
 * thread. doInBackground keeps the map in a field so that onPostExecute, which receives only the
 * downloaded string, can reach it. If the download throws, the exception is logged and data keeps
 * the value it was given at the start.
 */
package app.carplay.ui;

import android.os.AsyncTask;
import android.util.Log;

import app.ui.DirectionsTask;

import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.maps.model.LatLng;

import maps.remote.MapDelegateProxy;

import model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearby search: params[0] is the map and params[1] the nearby-search URL. The answer's places
 * each get a marker titled with their name and vicinity, and the camera moves to the first one.
 * An answer that is empty or not JSON is only logged.
 */
public final class DownloadTask extends AsyncTask {
    public MapDelegateProxy map;

    @Override
    public final Object doInBackground(Object... params) {
        // Stored before the download starts, because onPostExecute needs this map and receives
        // nothing but the result string.
        map = (MapDelegateProxy) params[0];
        String data = "";
        try {
            data = DirectionsTask.downloadUrl((String) params[1]);
        } catch (Exception e) {
            Log.d("Background Task", e.toString());
        }
        return data;
    }

    @Override
    public final void onPostExecute(Object result) {
        try {
            // A body that is not JSON, or that has no results array, throws here, is logged, and
            // adds no markers at all.
            JSONArray places = new JSONObject((String) result).getJSONArray("results");
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                JSONObject location = place.getJSONObject("geometry").getJSONObject("location");
                LatLng latLng = new LatLng(location.getDouble("lat"), location.getDouble("lng"));
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                // optString lets a place without a vicinity still get a marker. A missing name or
                // coordinate throws instead, ending the loop at that place, though the markers
                // already added stay on the map.
                markerOptions.title = place.getString("name") + " : " + place.optString("vicinity");
                map.createMarker(markerOptions);
                // Only the first place moves the camera, through d1_2.s applied to its position.
                if (i == 0) {
                    map.animateCamera(d1_2.s(latLng));
                }
            }
        } catch (JSONException e) {
            Log.d("DownloadTask", e.toString());
        }
    }
}
