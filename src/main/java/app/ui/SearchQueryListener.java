/*
 * Geocodes a submitted search and shows the result on the map fragment. On submit it takes the
 * first address found for the query, drops a marker titled with the query, and animates the camera
 * there. It then binds six nearby-place cards in the given view to that position, one per place
 * type. A failed or empty lookup shows a "No results found" toast instead.
 */
package app.ui;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.SearchView;
import android.widget.Toast;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MapsTestFragment;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

import model.MarkerOptions;

import maps.remote.MapDelegateProxy;

public final class SearchQueryListener implements SearchView.OnQueryTextListener
{
   public final MapsTestFragment fragment;
   public final View view;
   public SearchQueryListener(final MapsTestFragment fragment, final View view)
   {
      this.fragment = fragment;
      this.view = view;
   }

   public final boolean onQueryTextChange(final String s)
   {
      // Returning false leaves typing to the SearchView's default handling.
      return false;
   }

   public final boolean onQueryTextSubmit(final String query)
   {

      final MapsTestFragment mapsTestFragment = this.fragment;
      // The text is read back from the fragment's searchView rather than taken from the query
      // argument.
      final String queryText = mapsTestFragment.searchView.getQuery().toString();
      if ((queryText != null) && !queryText.isEmpty())
      {
         Geocoder geocoder = new Geocoder(mapsTestFragment.requireContext());
         List<Address> addresses;
         try
         {
            // Asks for at most one match, and only that first address is used.
            addresses = geocoder.getFromLocationName(queryText, 1);
         }
         catch (IOException e)
         {
            // A geocoder I/O failure is reported like no match below, not rethrown as an
            // exception.
            addresses = null;
         }
         if (addresses != null && !addresses.isEmpty())
         {
            final Address address = addresses.get(0);
            final LatLng latLng = new LatLng(address.getLatitude(), address.getLongitude());
            final MapDelegateProxy googleMap = mapsTestFragment.dispatcher;
            final MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            // The marker's title is the raw query text, not the geocoded address.
            markerOptions.title = queryText;
            googleMap.createMarker(markerOptions);
            MapDelegateProxy cameraMap = mapsTestFragment.dispatcher;
            cameraMap.animateCamera(d1_2.s(latLng));
            double latitude = address.getLatitude();
            double longitude = address.getLongitude();
            // Each call passes a card view id, a place type and the found address's coordinates.
            // The six calls differ only in the id and the type.
            MapsTestFragment.bindPlaceCard(mapsTestFragment, view, 2131361961, "restaurant", latitude, longitude);
            MapsTestFragment.bindPlaceCard(mapsTestFragment, view, 2131361957, "hospital", address.getLatitude(), address.getLongitude());
            MapsTestFragment.bindPlaceCard(mapsTestFragment, view, 2131361962, "school", address.getLatitude(), address.getLongitude());
            MapsTestFragment.bindPlaceCard(mapsTestFragment, view, 2131361960, "gas_station", address.getLatitude(), address.getLongitude());
            MapsTestFragment.bindPlaceCard(mapsTestFragment, view, 2131361948, "car_repair", address.getLatitude(), address.getLongitude());
            MapsTestFragment.bindPlaceCard(mapsTestFragment, view, 2131361964, "shopping_mall", address.getLatitude(), address.getLongitude());
         }
         else
         {
            Context context = mapsTestFragment.getContext();
            String location = queryText;
            int duration = 0;
            Toast.makeText(context, "No results found for the location: " + location, duration).show();
         }
      }

      // Returning false tells the SearchView the submit was not fully handled, so it still
      // performs its default action.
      return false;
   }
}
