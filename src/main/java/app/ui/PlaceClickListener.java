/*
 * Runs a nearby-places search for a fixed place type, around coordinates captured when the
 * listener is built. On click it clears the fragment's dispatcher and current marker and builds
 * the nearby URL from the stored position and type. It then starts a DownloadTask with the
 * dispatcher and the URL.
 */
package app.ui;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import app.carplay.ui.DownloadTask;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MapsTestFragment;

import model.Marker;

public final class PlaceClickListener implements View.OnClickListener
{
   public final MapsTestFragment fragment;
   public final String placeName;
   public final double latitude;
   public final double longitude;
   public PlaceClickListener(MapsTestFragment mapsTestFragment, String placeName, double latitude, double longitude)
   {
      this.fragment = mapsTestFragment;
      this.placeName = placeName;
      this.latitude = latitude;
      this.longitude = longitude;
   }

   public final void onClick(View v)
   {
      final MapsTestFragment mapsTestFragment = this.fragment;
      mapsTestFragment.getClass();
      final String tag = "onClick";
      final StringBuilder sb = new StringBuilder();
      final String name = this.placeName;
      final String message = sb.append(name).append(" Button is Clicked").toString();
      Log.d(tag, message);
      mapsTestFragment.dispatcher.clear();
      final Marker marker = mapsTestFragment.marker;
      if ((marker != null))
      {
         marker.remove();
      }
      // Uses the coordinates stored at construction, not the fragment's own latitude and longitude
      // fields.
      double lat = this.latitude;
      double lng = this.longitude;
      String type = name;

      String url = mapsTestFragment.buildNearbyUrl(lat, lng, type);
      Object[] objects = new Object[2];
      int i = 0;
      // Index 0 holds the dispatcher and index 1 the URL, the same order ButtonClickHandler gives
      // DownloadTask.
      objects[i] = mapsTestFragment.dispatcher;
      int j = 1;
      objects[j] = url;
      AsyncTask downloadTask = new DownloadTask();
      downloadTask.execute(objects);
   }
}
