// Stand-in for the forecast web service WeatherFragment asks (GET /data/2.5/forecast?q=CITY&appid=KEY): a local
// HTTP server on 127.0.0.1 that finds the city's coordinates in forecast/cities.csv and computes a forecast for
// the next 24 hours in 3-hour steps from them and the time.
package forecast;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ForecastServer {

    /** Starts the server on port (0: any free one) and returns its host, e.g. "http://127.0.0.1:8123". */
    public static String start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/data/2.5/forecast", ForecastServer::answer);
        server.setExecutor(null);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * The appid key and every parameter but q are ignored. A bad key gets no 401, a cnt or units
     * parameter changes nothing, and the answer always holds 8 entries in Kelvin. OpenWeatherMap
     * checks the key, honours units and by default sends 40 three-hourly entries.
     */
    private static void answer(HttpExchange exchange) throws IOException {
        String city = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("q=")) {
                city = URLDecoder.decode(pair.substring(2), "UTF-8");
            }
        }
        int status = 200;
        String body;
        double[] place = city == null ? null : find(city);
        if (city == null || city.isEmpty()) {
            status = 400;
            body = "{\"cod\":\"400\",\"message\":\"Nothing to geocode\"}";
        } else if (place == null) {
            status = 404;
            body = "{\"cod\":\"404\",\"message\":\"city not found\"}";
        } else {
            body = forecast(city, place[0], place[1], place[2], System.currentTimeMillis());
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** latitude, longitude and wetness of the city (any case), or null when the data file does not hold it */
    private static double[] find(String city) throws IOException {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                ForecastServer.class.getResourceAsStream("/forecast/cities.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] f = line.split(",");
                if (!line.startsWith("#") && f.length == 4 && f[0].trim().equalsIgnoreCase(city.trim())) {
                    return new double[]{Double.parseDouble(f[1]), Double.parseDouble(f[2]), Double.parseDouble(f[3])};
                }
            }
        }
        return null;
    }

    private static String forecast(String city, double lat, double lon, double wetness, long now) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar time = Calendar.getInstance(TimeZone.getTimeZone("UTC"), Locale.ROOT);
        long step = 3 * 3600000L;
        time.setTimeInMillis((now / step + 1) * step);
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < 8; i++, time.add(Calendar.HOUR_OF_DAY, 3)) {
            double hours = time.getTimeInMillis() / 3600000.0;
            double localHour = ((time.get(Calendar.HOUR_OF_DAY) + lon / 15) % 24 + 24) % 24;
            // Yearly cycle peaking in mid-July in the north, mid-January in the south; daily peak at 15:00.
            double season = Math.cos(2 * Math.PI * (time.get(Calendar.DAY_OF_YEAR) - 196) / 365) * Math.signum(lat);
            double meanC = 30 - 0.35 * Math.abs(lat);
            double tempC = meanC + 0.15 * Math.abs(lat) * season + 4 * Math.cos(2 * Math.PI * (localHour - 15) / 24);
            // Cloud index: the place's wetness plus a slow weather wave that moves with time and longitude.
            double cloud = wetness + 0.35 * Math.sin(2 * Math.PI * hours / 61 + Math.toRadians(lon));
            int humidity = (int) Math.max(10, Math.min(100, Math.round(45 + 45 * cloud - 2 * (tempC - meanC))));
            String main = cloud > 1.0 ? (tempC < 1 ? "Snow" : "Thunderstorm") : cloud > 0.75 ? (tempC < 1 ? "Snow" : "Rain")
                    : cloud > 0.45 ? "Clouds" : humidity >= 95 ? "Fog" : "Clear";
            String icon = (main.equals("Clear") ? "01" : main.equals("Clouds") ? "03" : main.equals("Rain") ? "10"
                    : main.equals("Thunderstorm") ? "11" : main.equals("Snow") ? "13" : "50") + (localHour >= 6 && localHour < 18 ? "d" : "n");
            double wind = 1.5 + 5 * Math.abs(Math.sin(2 * Math.PI * hours / 37 + Math.toRadians(lat))) + 3 * Math.max(0, cloud - 0.75);
            int visibility = main.equals("Fog") ? 1000 : main.equals("Clear") || main.equals("Clouds") ? 10000 : 6000;
            // Each entry lacks fields the service sends, such as weather id and description,
            // feels_like and clouds. The city name is echoed as asked, not in the service's own
            // spelling.
            list.append(i == 0 ? "" : ",").append(String.format(Locale.ROOT,
                    "{\"dt\":%d,\"main\":{\"temp\":%.2f,\"humidity\":%d,\"pressure\":%d},\"weather\":[{\"main\":\"%s\",\"icon\":\"%s\"}],"
                            + "\"wind\":{\"speed\":%.1f},\"visibility\":%d,\"dt_txt\":\"%s\"}",
                    time.getTimeInMillis() / 1000, tempC + 273.15, humidity, Math.round(1013 - 18 * (cloud - 0.5)), main, icon,
                    wind, visibility, format.format(new Date(time.getTimeInMillis()))));
        }
        return String.format(Locale.ROOT, "{\"cod\":\"200\",\"message\":0,\"cnt\":8,\"list\":[%s],"
                + "\"city\":{\"name\":\"%s\",\"coord\":{\"lat\":%.4f,\"lon\":%.4f}}}", list, city.replace("\"", ""), lat, lon);
    }
}
