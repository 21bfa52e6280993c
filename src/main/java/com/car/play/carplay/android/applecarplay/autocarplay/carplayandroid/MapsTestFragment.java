/*
 * Runs a map screen that finds the user's position and offers nearby-place searches. When its view
 * is created it warns about a missing network or Play services, wires six place-type cards, a
 * search box and two image buttons, starts a Places client and asks the child map fragment for its
 * map. Position arrives two ways: a one-off last known location from the fused provider in
 * requestLocationUpdates, and one-second updates once the GoogleApiClient built in
 * checkLocationEnabled connects. Permission requests use code 1001, and a grant re-runs
 * checkLocationEnabled; onDestroyView tears down and nulls the shared client.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ui.ButtonClickHandler;
import app.ui.DialogActionListener;
import app.ui.FragmentHolder;
import app.ui.MapOptionsClickListener;
import app.ui.PlaceClickListener;
import app.ui.SearchQueryListener;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks;

import com.google.android.gms.common.api.GoogleApiClient;

import com.google.android.gms.common.internal.Preconditions;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;

import library.MultiTypeDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.gms.location.FusedLocationProviderClient;

import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationServices;

import maps.remote.MapCallbackStub;
import maps.remote.MapDelegateProxy;

import model.Marker;

import com.google.android.gms.tasks.Task;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.GoogleApiAvailability;

import com.google.android.gms.location.FusedLocationProviderApi;

/**
 * Registers itself as the connection and location listener of its GoogleApiClient, so onConnected,
 * onConnectionFailed, onConnectionSuspended and onLocationChanged below are driven by that client.
 */
public class MapsTestFragment extends Fragment implements ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {

    /**
     * Attaches a PlaceClickListener carrying the fragment, place name and coordinates to the card
     * with id cardId; a null fragment fails at the getClass call, and an id absent from view makes
     * findViewById return null and the listener call throw.
     */
    public static void bindPlaceCard(MapsTestFragment fragment, View view, int cardId, String placeName, double latitude, double longitude) {
        fragment.getClass();
        ((CardView) view.findViewById(cardId)).setOnClickListener(new PlaceClickListener(fragment, placeName, latitude, longitude));
    }

    /** Scheme and host of the nearby-search and directions web services. */
    public static String mapsHost = "https://maps.googleapis.com";

    /**
     * Created in onViewCreated right after Places.initialize; null before the view exists.
     */
    public PlacesClient placesClient;
    public Marker marker;
    /**
     * Replaced by a new request on every onConnected call.
     */
    public LocationRequest locationRequest;
    public MapDelegateProxy dispatcher;
    /**
     * Null until buildGoogleApiClient runs and again after onDestroyView; checkLocationEnabled
     * uses that null to decide whether a client must be built.
     */
    public GoogleApiClient googleApiClient;
    public SearchView searchView;
    public LottieAnimationView animationView;
    public RelativeLayout relativeLayout;
    public double longitude, latitude;
    /**
     * Search radius in metres written into every nearby-search URL.
     */
    public final int radius = 5000;
    public final ArrayList results = new ArrayList();

    /**
     * Connection failures are ignored: no updates start and nothing retries.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        // Updates are asked for every 1000 ms and accepted no faster than that, at balanced power
        // accuracy.
        locationRequest = new LocationRequest();
        locationRequest.setInterval(1000);
        locationRequest.setFastestInterval(1000);
        LocationRequest locationRequest2 = this.locationRequest;
        locationRequest2.getClass();
        locationRequest2.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        // Only the fine permission starts updates here; with coarse alone the client stays
        // connected but receives nothing.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            FusedLocationProviderApi instance = LocationServices.FusedLocationApi;
            GoogleApiClient googleApiClient = this.googleApiClient;
            LocationRequest locationRequest = this.locationRequest;
            instance.getClass();
            Looper looper = Looper.myLooper();
            // Fails fast when the calling thread has no Looper, since this form of
            // requestLocationUpdates delivers onLocationChanged on the caller's Looper.
            Preconditions.checkNotNull(looper, "invalid null looper");
            String simpleName = LocationListener.class.getSimpleName();
            // Passing this routes each new position to onLocationChanged below.
            instance.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    /**
     * Synchronized on the fragment so callers are serialised; connect() returns at once and
     * onConnected or onConnectionFailed follows later.
     */
    public final synchronized void buildGoogleApiClient() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(requireActivity());
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);
        Api api = LocationServices.API;
        builder.addApi(api);
        List implicitRequiredScopes = Collections.emptyList();
        googleApiClient = builder.build();
        googleApiClient.connect();
    }

    /**
     * Walks three preconditions in order: the fine permission, then a GPS or network provider,
     * then the client. Without permission it asks the activity with code 1001; with both providers
     * off it shows a dialog whose Settings button goes to DialogActionListener mode 0 and whose
     * Cancel, having no listener, just closes it.
     */
    public final void checkLocationEnabled() {
        // Check location permission first
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
        } else {
            LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);

            boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            // Either provider alone is enough; the dialog appears only when both are off.
            if (!isGpsEnabled && !isNetworkEnabled) {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setTitle("Enable Location Services");
                builder.setMessage("Location services are required for this app. Please enable them in settings.");
                DialogActionListener listener = new DialogActionListener(this, 0);
                builder.setPositiveButton("Settings", listener);
                builder.setNegativeButton("Cancel", null);

                builder.create().show();
            } else {
                // A null client means none was built yet or the view was destroyed, so one is
                // built and connected here, and onConnected then registers updates.
                if (googleApiClient == null) {
                    buildGoogleApiClient();
                } else {
                    if (googleApiClient.isConnected()) {
                        FusedLocationProviderApi fusedLocationApi = LocationServices.FusedLocationApi;
                        GoogleApiClient myGoogleApiClient = googleApiClient;
                        fusedLocationApi.getClass();
                        fusedLocationApi.removeLocationUpdates(myGoogleApiClient, this);
                    }
                }
            }
        }
    }

    /**
     * Builds a Places nearby-search URL. For latitude 40.5, longitude -3.7 and type "restaurant"
     * it yields mapsHost +
     * /maps/api/place/nearbysearch/json?location=40.5,-3.7&radius=5000&type=restaurant&sensor=true&key=
     * followed by the google_maps_key string resource.
     */
    public final String buildNearbyUrl(double latitude, double longitude, String placeType) {
        StringBuilder googlePlacesUrl = new StringBuilder(mapsHost + "/maps/api/place/nearbysearch/json?");
        googlePlacesUrl.append("location=" + latitude + "," + longitude);
        googlePlacesUrl.append("&radius=" + radius);
        googlePlacesUrl.append("&type=" + placeType);
        googlePlacesUrl.append("&sensor=true");
        googlePlacesUrl.append("&key=" + getResources().getString(R.string.google_maps_key));
        // The API key is left out of the log
        Log.d("getUrl", googlePlacesUrl.substring(0, googlePlacesUrl.indexOf("&key=")));
        return googlePlacesUrl.toString();
    }

    /**
     * One-off fetch of the last known location. Either fine or coarse permission is enough; only
     * when both are missing does it ask, and then only for fine.
     */
    public final void requestLocationUpdates() {
        FragmentActivity ownerActivity = requireActivity();
        Api locationApi = LocationServices.API;
        FusedLocationProviderClient googleApi = LocationServices.getFusedLocationProviderClient(ownerActivity);

        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The fragment's own requestPermissions sends the answer to this fragment's
            // onRequestPermissionsResult, which matches code 1001.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1001);
        } else {
            // The task can succeed with a null Location when none is cached; that null reaches the
            // delegate as is.
            Task result = googleApi.getLastLocation();
            FragmentActivity activity = requireActivity();
            // Same delegate class and mode as onLocationChanged, so the last known location and
            // live updates take one path.
            MultiTypeDelegate multiTypeDelegate = new MultiTypeDelegate(this, 16);
            result.getClass();
            // Results are delivered on the main executor, so the delegate can touch views.
            // Ties the listener to the activity so it is dropped when the activity stops
            result.addOnSuccessListener(activity, multiTypeDelegate);
        }
    }

    /**
     * Attaches a ButtonClickHandler carrying placeType to the card; an id missing from view gives
     * a NullPointerException here.
     */
    public final void bindCategoryButton(View view, int layoutId, String placeType) {
        CardView cardView = (CardView) view.findViewById(layoutId);
        cardView.setOnClickListener(new ButtonClickHandler(0, this, placeType));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.activity_maps_test, container, false);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1001) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // A grant re-runs the full check, which now passes the permission step and moves
                // on to providers and the client.
                checkLocationEnabled();
            } else {
                Toast.makeText(requireContext(), "Location permission is required for this app", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The client built once the map was ready ends with the screen, and its location updates
        // with it; a view made again builds a new one.
        if (googleApiClient != null) {
            if (googleApiClient.isConnected()) {
                // Updates are removed only while connected, since a disconnected GoogleApiClient
                // rejects the call; disconnect follows either way.
                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
            }
            googleApiClient.disconnect();
            googleApiClient = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        animationView = view.findViewById(R.id.lottieAnimationView);
        relativeLayout = view.findViewById(R.id.allView);
        ((ImageView) view.findViewById(R.id.menu)).setOnClickListener(new MapOptionsClickListener(this, 0));

        // The network check only warns: the dialog cannot be cancelled, so the user must pick
        // Retry (mode 1) or Cancel (mode 2), and the rest of setup runs in any case.
        ConnectivityManager cm = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnected()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setMessage("Please check your internet connection and try again!");
            builder.setCancelable(false);
            DialogActionListener actionListener = new DialogActionListener(this, 1);
            builder.setPositiveButton("Retry", actionListener);
            DialogActionListener actionListener1 = new DialogActionListener(this, 2);
            builder.setNegativeButton("Cancel", actionListener1);
            builder.create().show();
        }
        // 0 is ConnectionResult.SUCCESS. Only codes 1, 2, 3 and 9 get the library's resolution
        // dialog, tied to request code 9000; any other failure is only logged, and setup continues
        // in both cases.
        GoogleApiAvailability instance = GoogleApiAvailability.getInstance();
        FragmentActivity activity = requireActivity();
        int minPlayServicesAvailable = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        int isGooglePlayServicesAvailable = instance.isGooglePlayServicesAvailable(activity, minPlayServicesAvailable);
        if (isGooglePlayServicesAvailable != 0) {
            int GOOGLE_PLAY_SERVICE_RESOLUTION_REQUEST = 9000;
            if (isGooglePlayServicesAvailable == 1 || isGooglePlayServicesAvailable == 2 || isGooglePlayServicesAvailable == 3 || isGooglePlayServicesAvailable == 9) {
                instance.getErrorDialog(this, isGooglePlayServicesAvailable, GOOGLE_PLAY_SERVICE_RESOLUTION_REQUEST).show();
            }
            Log.d("onCreate", "Finishing test case since Google Play Services are not available");
        } else {
            Log.d("onCreate", "Google Play Services available.");
        }

        // Card ids and type strings pair one to one; adding a category means a card in
        // activity_maps_test plus one line here.
        bindCategoryButton(view, R.id.restaurants, "restaurant");
        bindCategoryButton(view, R.id.hospitals, "hospital");
        bindCategoryButton(view, R.id.schools, "school");
        bindCategoryButton(view, R.id.gasStations, "gas_station");
        bindCategoryButton(view, R.id.cardViewRepair, "car_repair");
        bindCategoryButton(view, R.id.shopping, "shopping_mall");

        searchView = view.findViewById(R.id.sv_location);
        searchView.setQueryHint("Search location...");
        searchView.setIconifiedByDefault(false);
        searchView.setSubmitButtonEnabled(true);

        searchView.setOnQueryTextListener(new SearchQueryListener(this, view));
        Context context = searchView.getContext();
        Resources resources = context.getResources();
        // Looks up the SearchView's inner text field by its framework name; if the name is absent
        // getIdentifier returns 0, findViewById then gives null and the colour change is skipped.
        int id = resources.getIdentifier("android:id/search_src_text", null, null);
        EditText searchAutoComplete = searchView.findViewById(id);
        if (searchAutoComplete != null) {
            searchAutoComplete.setTextColor(Color.BLACK);
        }

        String[] from = new String[]{SearchManager.SUGGEST_COLUMN_TEXT_1};
        int[] to = new int[]{android.R.id.text1};

        // Starts with a null cursor, so the suggestion list stays empty until a cursor is swapped
        // in; each row shows SUGGEST_COLUMN_TEXT_1 in text1.
        CursorAdapter adapter = new SimpleCursorAdapter(getContext(), android.R.layout.simple_list_item_1, null, from, to, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
        searchView.setSuggestionsAdapter(adapter);

        // requireView works here because the fragment already holds the view returned by
        // onCreateView when onViewCreated runs.
        requireView().<ImageView>findViewById(R.id.gps).setOnClickListener(new MapOptionsClickListener(this, 1));
        String apiKey = getResources().getString(R.string.google_maps_key);
        // Places.createClient needs initialize to have run first, so these two lines must keep
        // this order.
        Places.initialize(getContext(), apiKey);
        placesClient = Places.createClient(requireActivity());

        FragmentManager fragmentManager = getChildFragmentManager();
        // The map is a child fragment of this layout; when R.id.map is not found the cast gives
        // null and no map callback is registered.
        Fragment f = fragmentManager.findFragmentById(R.id.map);

        SupportMapFragment supportMapFragment = (SupportMapFragment) f;

        if (supportMapFragment != null) {
            FragmentHolder mapCallback = new FragmentHolder(this);
            // Throws when called off the main thread; onViewCreated already runs on it.
            // Hands the callback to the map delegate if it exists, otherwise queues it
            supportMapFragment.getMapAsync(new MapCallbackStub(mapCallback, 0));
        }
    }

    /**
     * A location update is handled like the last known fix: it keeps the position for the nearby
     * searches, replaces the "Current Location" marker and moves the camera there.
     */
    @Override
    public final void onLocationChanged(Location location) {
        new MultiTypeDelegate(this, 16).onSuccess(location);
    }
}
