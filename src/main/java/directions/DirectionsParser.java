/*
 * Holds two unrelated sets of static helpers. One walks the routes, legs and steps of a directions
 * JSON answer and decodes each step's polyline into point maps. The others are index checks that
 * throw IndexOutOfBoundsException with a message naming the bad value, where checkPositionIndexes
 * builds its start and end messages through badPositionIndex.
 */
package directions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the directions web service's answer. Also holds the index checks of the
 * app.location.util ImmutableList family.
 */
public final class DirectionsParser {

    /**
     * One list per route of the directions answer: the points of all its legs' steps in order,
     * each a map of "lat" and "lng" in degrees, decoded from the steps' encoded polylines.
     */
    public static ArrayList parseRoutes(JSONObject json) throws JSONException {
        // A missing routes, legs, steps, polyline or points key makes the getters throw
        // JSONException; an empty routes array gives an empty list.
        ArrayList routes = new ArrayList();
        JSONArray jRoutes = json.getJSONArray("routes");
        for (int i = 0; i < jRoutes.length(); i++) {
            ArrayList<HashMap<String, String>> path = new ArrayList<>();
            JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
            for (int j = 0; j < jLegs.length(); j++) {
                JSONArray jSteps = jLegs.getJSONObject(j).getJSONArray("steps");
                for (int k = 0; k < jSteps.length(); k++) {
                    String encoded = jSteps.getJSONObject(k).getJSONObject("polyline").getString("points");
                    // Each point is two zigzag-encoded deltas in 1e-5 degrees, 5 bits a character.
                    int index = 0;
                    int lat = 0;
                    int lng = 0;
                    // lat and lng restart at 0 for each step, so a step's first point is an offset
                    // from 0,0 and each later point an offset from the one before; every step
                    // appends to the same path.
                    while (index < encoded.length()) {
                        for (int coordinate = 0; coordinate < 2; coordinate++) {
                            int shift = 0;
                            int result = 0;
                            int b;
                            do {
                                // Each character minus 63 gives six bits: the low five are data
                                // placed at shift, and 0x20 means another chunk follows. A string
                                // that ends mid-value makes charAt throw
                                // StringIndexOutOfBoundsException.
                                b = encoded.charAt(index++) - 63;
                                result |= (b & 0x1f) << shift;
                                shift += 5;
                            } while (b >= 0x20);
                            // The lowest bit carries the sign: result 2 gives 1, result 1 gives ~0
                            // = -1, result 3 gives ~1 = -2. So "A@" is 65 - 63 = 2 and 64 - 63 =
                            // 1, one point at lat 0.00001, lng -0.00001.
                            int delta = (result & 1) != 0 ? ~(result >> 1) : result >> 1;
                            if (coordinate == 0) {
                                lat += delta;
                            } else {
                                lng += delta;
                            }
                        }
                        HashMap<String, String> point = new HashMap<>();
                        // Coordinates are stored as decimal strings of degrees, not as numbers.
                        point.put("lat", Double.toString(lat / 1E5));
                        point.put("lng", Double.toString(lng / 1E5));
                        path.add(point);
                    }
                }
            }
            routes.add(path);
        }
        return routes;
    }

    /**
     * For an index into a list, valid from 0 to size - 1: index 5 with size 5 fails with "index
     * (5) must be less than size (5)".
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(index < 0
                    ? "index (" + index + ") must not be negative"
                    : "index (" + index + ") must be less than size (" + size + ")");
        }
    }

    /**
     * For a range of a list where both ends may equal size: start 2, end 1, size 5 reports "end
     * index (1) must not be less than start index (2)"; start 6 with size 5 reports the start as
     * greater than size.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException(start < 0 || start > size
                    ? badPositionIndex(start, size, "start index")
                    : end < 0 || end > size
                    ? badPositionIndex(end, size, "end index")
                    : "end index (" + end + ") must not be less than start index (" + start + ")");
        }
    }

    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        // Only reached for a non-negative index; a negative size is reported as a bad argument
        // rather than as an index fault.
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
