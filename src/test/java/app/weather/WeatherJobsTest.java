/*
 * Runs the weather screen of driving mode end to end. Each test starts a ForecastServer with
 * argument 0 and points WeatherFragment.forecastHost at it. It then feeds the shadow
 * LocationManager a last known fix and the shadow geocoder an address, and opens the screen from
 * the navigation panel. Forecast replies come from network threads, so await polls and idles the
 * main looper until the progress bar goes away. The tests cover a full forecast, location services
 * off, an address with no city, a GPS-only update with listeners removed on pause, a refused
 * permission, and system-bar insets on the two weather activities.
 */
package app.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.carplay.ui.ItemStrings;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.DrivingModeMainActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.InfoWeatherActivity;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.WeatherShowActivity;

import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import forecast.ForecastServer;

import start.StartDriver;

/** Driving mode → weather: location, city, forecast from the stand-in service; the two inset activities. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartDriver.PhoneGeocoder.class)
public class WeatherJobsTest {

    private LocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        // Set before any fragment is built, since the host is a static field read by the screen;
        // the geocoder's static list is cleared because it outlives each test.
        WeatherFragment.forecastHost = ForecastServer.start(0);
        StartDriver.PhoneGeocoder.places.clear();
        locationManager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
    }

    /**
     * Makes the network provider report this fix as last known and queues a matching address, so
     * reverse geocoding yields city; a null city leaves the address without a locality.
     */
    private void fix(double latitude, double longitude, String city) {
        shadowOf(locationManager).setProviderEnabled("network", true);
        Location location = new Location("network");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(locationManager).setLastKnownLocation("network", location);
        Address address = new Address(Locale.getDefault());
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        address.setLocality(city);
        StartDriver.PhoneGeocoder.places.add(address);
    }

    private ActivityController<DrivingModeMainActivity> driving;

    /**
     * Keeps the controller in a field so tests can pause and resume later; the weather entry's
     * click is a fragment transaction that only lands after the looper idles.
     */
    private WeatherFragment openWeather() {
        driving = Robolectric.buildActivity(DrivingModeMainActivity.class).setup();
        DrivingModeMainActivity activity = driving.get();
        activity.findViewById(R.id.nav_weather).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (WeatherFragment) activity.getSupportFragmentManager().findFragmentById(R.id.driving_container);
    }

    /** Volley answers on the main looper from its own threads: idle it until done (at most 10 s). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms cap the wait at 10 s; on timeout it returns quietly and the
        // assertions that follow report the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void grantLocation() {
        // Without these grants the screen requests permission instead of locating, as the refusal
        // test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void forecastForTheCityOfTheFix() throws Exception {
        grantLocation();
        fix(48.86, 2.35, "Paris");
        WeatherFragment weather = openWeather();
        // The progress bar is hidden once the reply is handled, so its GONE state marks the
        // forecast as shown.
        await(() -> weather.progressBar.getVisibility() == View.GONE);

        View view = weather.requireView();
        assertEquals(View.VISIBLE, weather.rootLayout.getVisibility());
        assertEquals("Paris", text(view, R.id.cityText));
        // Formats checked: whole degrees Celsius with an optional minus, whole percent humidity,
        // decimal m/s wind, whole hPa and whole metres.
        assertTrue(text(view, R.id.tempText).matches("-?\\d+°C"));
        assertTrue(text(view, R.id.humidityValue).matches("\\d+%"));
        assertTrue(text(view, R.id.windValue).matches("[\\d.]+ m/s"));
        assertTrue(text(view, R.id.pressureValue).matches("\\d+ hPa"));
        assertTrue(text(view, R.id.visibilityValue).matches("\\d+ m"));
        // the details show the last forecast entry
        ItemStrings last = (ItemStrings) weather.forecastItems.get(7);
        assertEquals(last.second, text(view, R.id.tempText));
        assertEquals(WeatherFragment.getWeatherIcon(weather, last.fourth), shadowOf(weather.weatherIcon.getDrawable()).getCreatedFromResId());

        RecyclerView list = weather.forecastList;
        assertEquals(8, list.getAdapter().getItemCount());
        // A RecyclerView creates no rows until measured and laid out, so it is given a fixed 480
        // by 2000 px size to produce child 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        View row = list.getChildAt(0);
        // In each row, textView_weather_condition holds the temperature, textView_weather_day the
        // wind speed and textView_weather_time an hour in 12-hour form.
        assertTrue(text(row, R.id.textView_weather_condition).matches("-?\\d+°C"));
        assertTrue(text(row, R.id.textView_weather_day).matches("[\\d.]+ m/s"));
        assertTrue(text(row, R.id.textView_weather_time).matches("\\d{1,2}:00 (AM|PM)"));

        // the service's condition words
        assertEquals(R.drawable.thunder, WeatherFragment.getWeatherIcon(weather, "Thunderstorm"));
        assertEquals(R.drawable.rainy, WeatherFragment.getWeatherIcon(weather, "Rain"));
        assertEquals(R.drawable.weather, WeatherFragment.getWeatherIcon(weather, "Clouds"));
    }

    @Test
    public void locationButtonRetriesAndReportsWhatIsMissing() throws Exception {
        grantLocation();
        // With both providers off, the screen shows a toast and opens the location settings as
        // soon as it is shown.
        shadowOf(locationManager).setProviderEnabled("gps", false);
        shadowOf(locationManager).setProviderEnabled("network", false);
        WeatherFragment weather = openWeather();
        assertEquals("Please enable location services", ShadowToast.getTextOfLatestToast());
        ShadowActivity activity = shadowOf(weather.requireActivity());
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", activity.getNextStartedActivity().getAction());
        // once: not again on the first resume, nor on coming back with the location still off
        assertEquals(null, activity.getNextStartedActivity());
        // Walks the activity out and back in, the path taken when returning from the settings
        // screen.
        driving.pause().stop().restart().start().resume();
        assertEquals(null, activity.getNextStartedActivity());

        // a fix whose address has no city: nothing is asked of the service, the screen says so
        fix(10.0, 20.0, null);
        // The button retries with the new fix; with no locality the progress bar is hidden again,
        // the city is blank and the forecast layout stays hidden.
        weather.locationButton.performClick();
        assertEquals("City Not Found", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, weather.progressBar.getVisibility());
        assertEquals("", text(weather.requireView(), R.id.cityText));
        assertEquals(View.GONE, weather.rootLayout.getVisibility());
    }

    @Test
    public void gpsAloneFindsTheCityAndAPausedScreenStopsListening() throws Exception {
        grantLocation();
        shadowOf(locationManager).setProviderEnabled("network", false);
        shadowOf(locationManager).setProviderEnabled("gps", true);
        WeatherFragment weather = openWeather();
        // With only GPS on, the fragment registers its own locationListener on gps alone; pausing
        // must remove every listener, and resuming registers again before the fix below arrives.
        assertEquals(List.of(weather.locationListener), shadowOf(locationManager).getLocationUpdateListeners("gps"));
        driving.pause();
        assertTrue(shadowOf(locationManager).getLocationUpdateListeners().isEmpty());
        driving.resume();

        fix(59.91, 10.75, "Oslo");
        // simulateLocation delivers this fix to the listener, and the queued Oslo address resolves
        // it to a city whose eight-entry forecast is then fetched.
        Location gps = new Location("gps");
        gps.setLatitude(59.91);
        gps.setLongitude(10.75);
        shadowOf(locationManager).simulateLocation(gps);
        await(() -> weather.progressBar.getVisibility() == View.GONE);
        assertEquals("Oslo", text(weather.requireView(), R.id.cityText));
        assertEquals(8, weather.forecastList.getAdapter().getItemCount());
    }

    @Test
    public void refusedPermissionReachesTheWeatherScreen() {
        // Nothing is granted here, so opening the screen requests fine location first.
        WeatherFragment weather = openWeather();
        Activity activity = weather.requireActivity();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // Answers the request through the activity with both permissions denied; the screen shows
        // the toast and is removed, so isAdded turns false.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please provide the permission", ShadowToast.getTextOfLatestToast());
        assertFalse(weather.isAdded());
    }

    @Test
    public void weatherActivitiesPadTheirContentByTheSystemBars() {
        // Insets of 24 px top and 48 px bottom dispatched to each activity's decor view must reach
        // its main view as padding of the same size.
        for (Class<? extends Activity> type : List.of(InfoWeatherActivity.class, WeatherShowActivity.class)) {
            Activity activity = Robolectric.buildActivity(type).setup().get();
            View main = activity.findViewById(R.id.main);
            WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                    .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 48)).build();
            ViewCompat.dispatchApplyWindowInsets(activity.getWindow().getDecorView(), insets);
            assertEquals(type.getSimpleName(), 24, main.getPaddingTop());
            assertEquals(48, main.getPaddingBottom());
        }
    }

    /**
     * Throws if no view with that id is under parent or it is not a TextView.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
