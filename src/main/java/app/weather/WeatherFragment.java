/*
 * Shows the weather for the device's city. onCreateView binds the views, shares one list object
 * between forecastItems and the adapter, and either requests location permissions (request code 1)
 * or calls ensureLocationReady. That method opens location settings when no provider is enabled,
 * or calls fetchLastLocation. fetchLastLocation turns a cached fix into a city through getCityName
 * and passes it to fetchWeather; with no cached fix it registers locationListener, which does the
 * same on its first fix. onResume repeats the checks, and onPause cancels pending updates.
 */
package app.weather;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.R;

import listeners.ViewClickListener;

import androidx.core.content.ContextCompat;

import app.ui.CardAdapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputEditText;

import library.MultiTypeDelegate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import handlers.MultiHandler;

public class WeatherFragment extends Fragment {
    // The forecast web service; a setting so it can point at another host.
    public static String forecastHost = "https://api.openweathermap.org";

    public ImageView locationButton;
    public TextInputEditText searchInput;

    public TextView cityText, summaryText, humidityText, windText, pressureText, visibilityText;

    public RelativeLayout rootLayout;
    public ProgressBar progressBar;
    public ImageView weatherIcon;
    /**
     * The adapter is given this same list object at 675, so the adapter shows whatever is added to
     * this list.
     */
    public ArrayList forecastItems;
    public CardAdapter forecastAdapter;
    public RecyclerView forecastList;
    /**
     * A single listener instance is used, so removeUpdates with this object cancels every
     * requestLocationUpdates call made with it.
     */
    public final LocationChangeListener locationListener = new LocationChangeListener(this);
    public LocationManager locationManager;
    public String cityName;
    // Set once the location settings have been opened, so a resume without a provider doesn't open them again.
    public boolean locationSettingsOpened;

    // Maps a weather condition to its icon.
    public static int getWeatherIcon(WeatherFragment weatherFragment, String str) {
        // The getClass() calls act as null checks and throw NullPointerException. The match is
        // case-sensitive: "Clouds" and "Cloudy" break to R.drawable.weather, and any unlisted
        // condition such as "Clear" gets R.drawable.sunbling.
        weatherFragment.getClass();
        str.getClass();
        switch (str) {
            case "Rain":
                return R.drawable.rainy;
            case "Cloudy":
                break;
            case "Thunderstorm":
                return R.drawable.thunder;
            case "Clouds":
                break;
            case "Snow":
                return R.drawable.snow_cloud;
            case "Shower":
                return R.drawable.shower;
            case "Fog":
                return R.drawable.dust_cloud;
            default:
                return R.drawable.sunbling;
        }
        return R.drawable.weather;
    }

    public final void ensureLocationReady() {
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 100);
            return;
        }
        // One enabled provider, GPS or network, is enough to go on.
        if (this.locationManager.isProviderEnabled("gps") || this.locationManager.isProviderEnabled("network")) {
            fetchLastLocation();
        } else {
            // The duration 1 is Toast.LENGTH_LONG; 0 elsewhere in this class is LENGTH_SHORT.
            Toast.makeText(getContext(), "Please enable location services", 1).show();
            startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            // The flag stops onResume from opening the settings screen a second time if the user
            // comes back with every provider still off.
            this.locationSettingsOpened = true;
        }
    }

    /**
     * Takes longitude before latitude, then hands them to Geocoder in latitude, longitude order.
     * It returns the first non-empty locality among up to 10 results. Otherwise, including on
     * IOException, it returns null, for which fetchWeather reports that no city was found.
     */
    public final String getCityName(double longitude, double latitude) {
        String locality;
        String str = null;
        // Geocoder uses the device's default locale, so the locality names come back in that
        // locale.
        Geocoder geocoder = new Geocoder(requireActivity().getBaseContext(), Locale.getDefault());
        try {
            Iterator<Address> it = geocoder.getFromLocation(latitude, longitude, 10).iterator();
            while (it.hasNext()) {
                Address next = it.next();
                if (next != null) {
                    locality = next.getLocality();
                    if (locality != null && !locality.equals("")) {
                        return locality;
                    }
                    // This runs for each non-null address that has no locality, so one lookup can
                    // log and show several toasts before a later address supplies a city.
                    Log.d("TAG", "getCityName: City Not Found");
                    Toast.makeText(getContext(), "City Not Found", 0).show();
                }
            }
            return str;
        } catch (IOException e) {
            e.printStackTrace();
            return str;
        }
    }

    public final void fetchLastLocation() {
        // Either the fine or the coarse permission is enough here, while ensureLocationReady and
        // onResume check only the fine one.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // The network provider's cached fix is read, else GPS's; null means there is no cached fix
            // yet.
            Location lastKnownLocation = this.locationManager.getLastKnownLocation("network");
            if (lastKnownLocation == null) {
                lastKnownLocation = this.locationManager.getLastKnownLocation("gps");
            }
            if (lastKnownLocation != null) {
                double latitude = lastKnownLocation.getLatitude();
                double longitude = lastKnownLocation.getLongitude();
                this.cityName = getCityName(longitude, latitude);
                fetchWeather(this.cityName);
                return;
            }
            // Updates are requested at most every 5000 ms or every 5 m of movement. GPS is added
            // only when it is enabled, and the listener removes both registrations on its first
            // fix.
            this.locationManager.requestLocationUpdates("network", 5000L, 5.0f, this.locationListener);
            if (this.locationManager.isProviderEnabled("gps")) {
                this.locationManager.requestLocationUpdates("gps", 5000L, 5.0f, this.locationListener);
            }
        }
    }

    public final void fetchWeather(String cityName) {
        if (cityName == null) {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(getContext(), "City Not Found", Toast.LENGTH_SHORT).show();
            return;
        }
        // Uri.encode escapes the city for the query string; for example, "New York" becomes
        // "New%20York".
        String url = forecastHost + "/data/2.5/forecast?q=" + Uri.encode(cityName) + "&appid=YOUR_OPENWEATHERMAP_API_KEY";
        // The city label is updated right away, before the response arrives.
        cityText.setText(cityName);
        // Each call builds a new request queue. The JSON response goes to the MultiTypeDelegate
        // and any error goes to the MultiHandler, both on the main thread.
        Volley.newRequestQueue(requireContext()).add(new JsonObjectRequest(url, null, new MultiTypeDelegate(this, 23), new MultiHandler(this, 26)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false, so the container attaches the returned view itself.
        View fragment = layoutInflater.inflate(R.layout.fragment_weather, viewGroup, false);

        this.rootLayout = fragment.findViewById(R.id.layout);
        this.progressBar = fragment.findViewById(R.id.progress);
        this.cityText = fragment.findViewById(R.id.cityText);
        this.summaryText = fragment.findViewById(R.id.tempText);
        this.humidityText = fragment.findViewById(R.id.humidityValue);
        this.forecastList = fragment.findViewById(R.id.forecastList);
        this.searchInput = fragment.findViewById(R.id.addrText);
        ImageView searchIcon = fragment.findViewById(R.id.searchIcon);
        this.weatherIcon = fragment.findViewById(R.id.imageView2);
        this.locationButton = fragment.findViewById(R.id.location);
        this.windText = fragment.findViewById(R.id.windValue);
        this.pressureText = fragment.findViewById(R.id.pressureValue);
        this.visibilityText = fragment.findViewById(R.id.visibilityValue);

        this.forecastItems = new ArrayList();

        // The adapter holds the activity and the shared forecastItems list, so it must be built
        // after that list exists.
        CardAdapter adapter = new CardAdapter();
        adapter.activity = requireActivity();
        adapter.items = this.forecastItems;
        this.forecastAdapter = adapter;
        this.forecastList.setAdapter(adapter);

        this.locationManager = (LocationManager) requireContext().getSystemService("location");

        // Either permission leads on to ensureLocationReady. With only the coarse one granted,
        // that method still requests the fine permission.
        if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireActivity(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            ensureLocationReady();
        } else {
            // This request uses code 1, the only request code onRequestPermissionsResult acts on.
            requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1);
        }

        this.locationButton.setOnClickListener(new ViewClickListener(this, 8));

        return fragment;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // grantResults[0] belongs to ACCESS_FINE_LOCATION, the first permission in the code-1
            // request. An empty array, as when the request is cancelled, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Toast.makeText(getContext(), "Permission Granted", 0).show();
                ensureLocationReady();
                return;
            }
            Toast.makeText(getContext(), "Please provide the permission", 0).show();
            // On a denial the fragment removes itself through its own manager. commit() only
            // schedules the removal.
            if (getFragmentManager() != null) {
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.getClass();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.remove(this);
                transaction.commit();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the fine permission is checked here. Without it, onResume does nothing and waits
        // for the permission flow.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            if (this.locationManager.isProviderEnabled("gps") || this.locationManager.isProviderEnabled("network")) {
                fetchLastLocation();
                return;
            }
            // After the settings screen has been opened once, a resume with providers still off
            // does nothing.
            if (this.locationSettingsOpened) {
                return;
            }
            Toast.makeText(getContext(), "Please enable location services", 1).show();
            startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
            this.locationSettingsOpened = true;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A pending request ends here; onResume asks again.
        this.locationManager.removeUpdates(this.locationListener);
    }
}
