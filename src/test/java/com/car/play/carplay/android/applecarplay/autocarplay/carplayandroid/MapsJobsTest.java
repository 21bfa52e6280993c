/*
 * Tests the maps screen opened from DrivingModeMainActivity's panel against a local web server for
 * nearby searches and routes, plus a shadowed geocoder that knows only Paris. setUp starts the
 * server and stores its host in MapsTestFragment.mapsHost; some tests later repoint that host so
 * requests fail. Helpers open the screen, push location updates straight into the fragment, read
 * the MapRenderer's markers, polylines, camera and settings, and press dialog buttons. AsyncTasks
 * run inline, while their results and the map's callbacks wait on the paused main looper until
 * idle runs them.
 */
package com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.home.DrivingModeHomeLandscapeFragment;
import com.google.android.gms.maps.MapRenderer;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mapsweb.MapsWebServer;

import start.StartDriver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** Driving mode → maps, over the Maps stand-in and the nearby-search and directions stand-in service. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartDriver.PhoneGeocoder.class)
public class MapsJobsTest {
    /**
     * DrivingModeMainActivity's container, which shows both the maps screen and the home panel
     * that some dialogs return to.
     */
    private static final int CONTAINER = R.id.driving_container;

    /** The device's geocoder: knows one place name. */
    @Before
    public void setUp() throws Exception {
        // The returned host goes into a static field that the fragment reads to build its
        // requests.
        MapsTestFragment.mapsHost = MapsWebServer.start(0);
        Address paris = new Address(Locale.ROOT);
        paris.setLocality("Paris");
        paris.setLatitude(48.8566);
        paris.setLongitude(2.3522);
        // The list is static, so it is emptied before Paris is added, leaving that one place as
        // the only match.
        StartDriver.PhoneGeocoder.places.clear();
        StartDriver.PhoneGeocoder.places.add(paris);
        // the app's AsyncTasks run at once on the calling thread; their results still come through the main looper
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Opens maps from the driving-mode panel; ready = also lets the map stand-in call back. */
    private static MapsTestFragment open(boolean ready) {
        DrivingModeMainActivity activity = Robolectric.buildActivity(DrivingModeMainActivity.class).setup().get();
        activity.findViewById(R.id.nav_maps).performClick();
        // Commits the replacement synchronously, so the maps fragment is in the container without
        // running the looper. With ready false, the map's ready callback and other queued work
        // stay pending.
        activity.getSupportFragmentManager().executePendingTransactions();
        if (ready) {
            idle(0);
        }
        return (MapsTestFragment) activity.getSupportFragmentManager().findFragmentById(CONTAINER);
    }

    private static MapRenderer map(MapsTestFragment maps) {
        // The renderer is reached through the SupportMapFragment nested at R.id.map inside the
        // maps screen.
        return ((SupportMapFragment) maps.getChildFragmentManager().findFragmentById(R.id.map)).map;
    }

    private static void fix(MapsTestFragment maps, double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Calls the listener directly, so no location service or permission is involved.
        maps.onLocationChanged(location);
    }

    private static List<String> titles(MapRenderer map) {
        List<String> titles = new ArrayList<>();
        // Titles come out in the order the markers were added.
        for (MapRenderer.PlacedMarker marker : map.markers) {
            titles.add(marker.title);
        }
        return titles;
    }

    private static void click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        // Button actions may post work, which idle(0) runs before the caller checks anything.
        idle(0);
    }

    @Test
    public void screenOpensWithCardsSearchAndMapAndAsksForNetwork() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, the screen shows its offline dialog.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MapsTestFragment maps = open(true);
        View view = maps.requireView();
        // The raw card ids must equal the generated R constants, so a resource change that
        // renumbers them also fails here.
        int[] cards = {2131361961, 2131361957, 2131361962, 2131361960, 2131361948, 2131361964};
        int[] named = {R.id.restaurants, R.id.hospitals, R.id.schools, R.id.gasStations, R.id.cardViewRepair, R.id.shopping};
        for (int i = 0; i < cards.length; i++) {
            assertTrue(view.findViewById(cards[i]) instanceof CardView);
            assertEquals(cards[i], named[i]);
        }
        assertEquals("Search location...", maps.searchView.getQueryHint().toString());
        assertNotNull(map(maps));
        // The list keeps every dialog shown in this test, including dismissed ones.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Play services are missing here: the availability check shows its error dialog after the network one
        assertEquals(2, shown.size());
        AlertDialog offline = (AlertDialog) shown.get(0);
        assertEquals("Retry", offline.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Retry goes back to the driving-mode home panel rather than retrying in place.
        click(offline, DialogInterface.BUTTON_POSITIVE);
        assertTrue(maps.requireActivity().getSupportFragmentManager().findFragmentById(CONTAINER) instanceof DrivingModeHomeLandscapeFragment);

        MapsTestFragment again = open(true);
        // The first screen added dialogs 0 and 1, so index 2 is the second screen's offline
        // dialog; its negative button finishes the activity.
        click(ShadowDialog.getShownDialogs().get(2), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(again.requireActivity().isFinishing());
    }

    @Test
    public void readyMapIsHybridAtZoomTenAndShowsItselfAfterFiveSeconds() {
        grant();
        MapsTestFragment maps = open(true);
        MapRenderer map = map(maps);
        assertEquals(4, map.mapType);
        assertEquals(10f, map.cameraZoom, 0f);
        assertTrue(map.myLocationEnabled);
        assertTrue(map.uiSettings.zoomControlsEnabled);
        assertFalse(map.uiSettings.myLocationButtonEnabled);
        assertFalse(map.uiSettings.mapToolbarEnabled);
        assertTrue(map.uiSettings.scrollGesturesEnabled);
        assertNotNull(map.clickListener);
        // For the first five seconds the animation covers the screen and the layout stays
        // invisible; after that the two swap.
        assertEquals(View.VISIBLE, maps.animationView.getVisibility());
        assertEquals(View.INVISIBLE, maps.relativeLayout.getVisibility());
        idle(5000);
        assertEquals(View.GONE, maps.animationView.getVisibility());
        assertEquals(View.VISIBLE, maps.relativeLayout.getVisibility());
    }

    @Test
    public void locationFixMarksTheMapAndPermissionResultReachesTheScreen() {
        MapsTestFragment maps = open(true);
        MapRenderer map = map(maps);
        // Without the permission granted, the ready map leaves my-location off.
        assertFalse(map.myLocationEnabled);
        fix(maps, 48.86, 2.34);
        // A location update adds one marker titled Current Location at the new point, moves the
        // camera there and stores the coordinates in the fragment's latitude and longitude.
        assertEquals(List.of("Current Location"), titles(map));
        assertEquals(48.86, map.markers.get(0).position.latitude, 1e-9);
        assertEquals(2.34, map.cameraTarget.longitude, 1e-9);
        assertEquals(48.86, maps.latitude, 1e-9);
        assertEquals(2.34, maps.longitude, 1e-9);

        // the location client built at map ready ends when the screen is left
        assertNotNull(maps.googleApiClient);
        maps.requireActivity().onBackPressed();
        idle(0);
        assertEquals(null, maps.googleApiClient);

        // before the map is ready, the menu icon (GPS on) asks for the permission through the fragment: the answer
        // reaches it (a fresh screen for each answer: the shadow activity keeps one request open at a time)
        for (int answer : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            maps = open(false);
            Activity activity = maps.requireActivity();
            // Before the map is ready, the menu icon asks for fine location. The shadow activity
            // records the request, and its code and permissions are fed back below.
            maps.requireView().findViewById(R.id.menu).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
            int toasts = ShadowToast.shownToastCount();
            if (answer == PackageManager.PERMISSION_GRANTED) {
                grant();
            }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
            // A denial shows one toast and leaves no location client; a grant shows none and
            // builds the client. For example, 3 toasts before a denial become 4.
            assertEquals(answer == PackageManager.PERMISSION_GRANTED ? toasts : toasts + 1, ShadowToast.shownToastCount());
            assertEquals(answer == PackageManager.PERMISSION_GRANTED, maps.googleApiClient != null);
        }
    }

    @Test
    public void locationDialogsLeadToSettingsOrHome() {
        grant();
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // With both providers off, the ready screen asks the user to turn location on, and its
        // positive button opens the location settings.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MapsTestFragment maps = open(true);
        AlertDialog check = (AlertDialog) ShadowDialog.getLatestDialog();
        click(check, DialogInterface.BUTTON_POSITIVE);
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(maps.requireActivity()).getNextStartedActivity().getAction());

        // The menu icon checks the providers again; they are still off, so the same dialog
        // reappears. Its negative button returns to the home panel.
        maps.requireView().findViewById(R.id.menu).performClick();
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(maps.requireActivity()).getNextStartedActivity().getAction());
        maps.requireView().findViewById(R.id.menu).performClick();
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(maps.requireActivity().getSupportFragmentManager().findFragmentById(CONTAINER) instanceof DrivingModeHomeLandscapeFragment);
    }

    private static PopupWindow pick(MapsTestFragment maps, int row) {
        maps.requireView().findViewById(R.id.gps).performClick();
        // The latest popup is the map-type list, and performItemClick passes the row as both
        // position and id.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView()).performItemClick(null, row, row);
        return popup;
    }

    @Test
    public void mapTypePopupSetsTheTypeOnceTheMapIsReady() {
        MapsTestFragment maps = open(false);
        MapRenderer map = map(maps);
        // Before the map is ready the renderer reads 1, although row 1 gives type 2 once the map
        // is ready, so the early pick does not set type 2.
        assertFalse(pick(maps, 1).isShowing());
        assertEquals(1, map.mapType);
        idle(0);
        // Once the map is ready, row r sets type r + 1; for example, row 3 sets 4.
        int[] types = {1, 2, 3, 4};
        for (int row = 0; row < 4; row++) {
            assertFalse(pick(maps, row).isShowing());
            assertEquals(types[row], map.mapType);
        }
    }

    @Test
    public void categoryCardMarksNearbyPlacesAroundTheFix() {
        MapsTestFragment maps = open(true);
        MapRenderer map = map(maps);
        fix(maps, 48.8566, 2.3522);
        maps.requireView().findViewById(R.id.restaurants).performClick();
        idle(0);
        // Each nearby result becomes a marker titled with its name, a spaced colon and its
        // address, in the order the server lists them. A toast names the category.
        assertEquals(List.of("Le Petit Bistro : 12 Rue de Rivoli", "Chez Marie : 4 Rue Saint-Antoine"), titles(map));
        assertEquals("Nearby restaurant", ShadowToast.getTextOfLatestToast());

        // At 0, 0 the search yields nothing, and the two restaurant markers are gone too, so each
        // search clears the map before drawing.
        fix(maps, 0, 0);
        maps.requireView().findViewById(R.id.hospitals).performClick();
        idle(0);
        assertTrue(map.markers.isEmpty());
        // With the host repointed at a port this test expects to fail, the request fails and the
        // map simply stays empty.
        MapsTestFragment.mapsHost = "http://127.0.0.1:1";
        fix(maps, 48.8566, 2.3522);
        maps.requireView().findViewById(R.id.hospitals).performClick();
        idle(0);
        assertTrue(map.markers.isEmpty());
    }

    @Test
    public void searchMarksTheFoundPlaceAndRebindsTheCards() {
        MapsTestFragment maps = open(true);
        MapRenderer map = map(maps);
        int toasts = ShadowToast.shownToastCount();
        // Submitting an empty query does nothing: no marker and no toast.
        maps.searchView.setQuery("", true);
        assertTrue(map.markers.isEmpty());
        assertEquals(toasts, ShadowToast.shownToastCount());
        maps.searchView.setQuery("Atlantis", true);
        assertEquals("No results found for the location: Atlantis", ShadowToast.getTextOfLatestToast());
        // A known name adds a marker titled with the query and moves the camera to the geocoded
        // point.
        maps.searchView.setQuery("Paris", true);
        assertEquals(List.of("Paris"), titles(map));
        assertEquals(48.8566, map.cameraTarget.latitude, 1e-9);
        // the cards now search around the found place, not around the (absent) fix
        maps.requireView().findViewById(R.id.hospitals).performClick();
        idle(0);
        assertEquals(List.of("Hopital Central : 1 Parvis Notre-Dame"), titles(map));

        // with no network the geocoder fails: reported like no match
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        maps.searchView.setQuery("Paris", true);
        assertEquals("No results found for the location: Paris", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void twoTapsDrawTheDrivingRouteBetweenThem() {
        MapsTestFragment maps = open(true);
        MapRenderer map = map(maps);
        // Taps pair up: the first places the origin marker, the second the destination, and the
        // route request goes out once both exist. idle(0) delivers its result.
        map.click(new LatLng(48.85, 2.30));
        map.click(new LatLng(48.87, 2.38));
        idle(0);
        // The two markers carry different hues: 120 for the first tap and 0 for the second.
        assertEquals(120f, map.markers.get(0).hue, 0f);
        assertEquals(0f, map.markers.get(1).hue, 0f);
        assertEquals(1, map.polylines.size());
        List<LatLng> points = map.polylines.get(0).points;
        // The route comes back as eight points, from the first tap's latitude to the second tap's
        // longitude, drawn as one polyline 12 wide in the given colour.
        assertEquals(8, points.size());
        assertEquals(48.85, points.get(0).latitude, 1e-5);
        assertEquals(2.38, points.get(7).longitude, 1e-5);
        assertEquals(0xFFFF0000, map.polylines.get(0).color);
        assertEquals(12f, map.polylines.get(0).width, 0f);

        // A third tap starts a new pair: the old route and destination are cleared and only the
        // new origin marker remains.
        map.click(new LatLng(48.86, 2.35));
        assertEquals(1, map.markers.size());
        assertEquals(120f, map.markers.get(0).hue, 0f);
        assertTrue(map.polylines.isEmpty());
        MapsTestFragment.mapsHost = "http://127.0.0.1:1";
        // The fourth tap completes the pair, but the request fails against the repointed host, so
        // no route is drawn and a toast says so.
        map.click(new LatLng(48.88, 2.36));
        idle(0);
        assertEquals("No route found", ShadowToast.getTextOfLatestToast());
        assertTrue(map.polylines.isEmpty());
    }
}
