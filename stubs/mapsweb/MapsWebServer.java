// Stand-in for the two Maps web services MapsTestFragment asks at its mapsHost: Places Nearby Search
// (GET /maps/api/place/nearbysearch/json?location=LAT,LNG&radius=M&type=T) answered from the data file
// mapsweb/places.csv, and Directions (GET /maps/api/directions/json?origin=LAT,LNG&destination=LAT,LNG) answered
// with a straight driving route in four steps whose polylines are encoded from their end points. A local HTTP
// server on 127.0.0.1.
package mapsweb;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class MapsWebServer {

    /** Starts the server on port (0: any free one) and returns its host, e.g. "http://127.0.0.1:8124". */
    public static String start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/maps/api/place/nearbysearch/json", exchange -> answer(exchange, true));
        server.createContext("/maps/api/directions/json", exchange -> answer(exchange, false));
        server.setExecutor(null);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * No key is checked, so there is never a REQUEST_DENIED; both services refuse a request
     * without a valid key.
     */
    private static void answer(HttpExchange exchange, boolean nearby) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String body;
        try {
            // A missing radius becomes 1500 metres, with no upper bound; Nearby Search requires a
            // radius unless it ranks by distance, and caps it at 50000.
            body = nearby ? nearby(point(query.get("location")), Double.parseDouble(query.getOrDefault("radius", "1500")), query.get("type"))
                    : route(point(query.get("origin")), point(query.get("destination")));
        } catch (RuntimeException e) { // a missing or unreadable parameter
            body = "{\"status\":\"INVALID_REQUEST\",\"" + (nearby ? "results" : "routes") + "\":[]}";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static double[] point(String text) {
        String[] f = text.split(",");
        return new double[]{Double.parseDouble(f[0].trim()), Double.parseDouble(f[1].trim())};
    }

    /** The places of the data file of the given type (any, when none is given) within radius metres of at. */
    private static String nearby(double[] at, double radius, String type) throws IOException {
        StringBuilder results = new StringBuilder();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                MapsWebServer.class.getResourceAsStream("/mapsweb/places.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split(",", 5);
                if (line.startsWith("#") || f.length < 5 || (type != null && !type.isEmpty() && !f[1].equals(type))) {
                    continue;
                }
                double lat = Double.parseDouble(f[2]);
                double lng = Double.parseDouble(f[3]);
                if (metres(at[0], at[1], lat, lng) <= radius) {
                    results.append(results.length() == 0 ? "" : ",").append(String.format(Locale.ROOT,
                            "{\"name\":\"%s\",\"vicinity\":\"%s\",\"types\":[\"%s\"],\"geometry\":{\"location\":{\"lat\":%.6f,\"lng\":%.6f}}}",
                            f[0], f[4], f[1], lat, lng));
                }
            }
        }
        // Every match goes into one answer, with no 20-result page or next_page_token as Nearby
        // Search uses, and without place_id, rating or other result fields.
        return "{\"status\":\"" + (results.length() == 0 ? "ZERO_RESULTS" : "OK") + "\",\"results\":[" + results + "]}";
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    /** One route of one leg from origin to destination in four equal straight steps. */
    private static String route(double[] from, double[] to) {
        StringBuilder steps = new StringBuilder();
        int n = 4;
        for (int i = 0; i < n; i++) {
            double[] a = {from[0] + (to[0] - from[0]) * i / n, from[1] + (to[1] - from[1]) * i / n};
            double[] b = {from[0] + (to[0] - from[0]) * (i + 1) / n, from[1] + (to[1] - from[1]) * (i + 1) / n};
            steps.append(i == 0 ? "" : ",").append(String.format(Locale.ROOT,
                    "{\"start_location\":{\"lat\":%.6f,\"lng\":%.6f},\"end_location\":{\"lat\":%.6f,\"lng\":%.6f},"
                            + "\"distance\":{\"value\":%d},\"polyline\":{\"points\":\"%s\"}}",
                    a[0], a[1], b[0], b[1], Math.round(metres(a[0], a[1], b[0], b[1])), encode(a, b)));
        }
        // There is no overview_polyline, duration, distance text or start and end address, which
        // Directions answers carry, and the steps lack html_instructions.
        return String.format(Locale.ROOT, "{\"status\":\"OK\",\"routes\":[{\"legs\":[{\"distance\":{\"value\":%d},"
                + "\"steps\":[%s]}]}]}", Math.round(metres(from[0], from[1], to[0], to[1])), steps);
    }

    /** The encoded polyline of the points: per point the zigzag deltas in 1e-5 degrees, 5 bits a character. */
    private static String encode(double[]... points) {
        StringBuilder out = new StringBuilder();
        long last[] = {0, 0};
        for (double[] p : points) {
            for (int c = 0; c < 2; c++) {
                long value = Math.round(p[c] * 1e5);
                long delta = value - last[c];
                last[c] = value;
                long bits = delta < 0 ? ~(delta << 1) : delta << 1;
                while (bits >= 0x20) {
                    out.append((char) ((0x20 | (bits & 0x1f)) + 63));
                    bits >>= 5;
                }
                out.append((char) (bits + 63));
            }
        }
        return out.toString().replace("\\", "\\\\");
    }
}
