/*
 * Handles two kinds of button click, chosen by kind. Kind 0 treats owner as the map fragment and
 * listener as a place-type string; it clears the map state and launches a DownloadTask for nearby
 * places of that type. Any other kind treats owner as a bottom sheet and listener as a
 * View.OnClickListener, forwarding the click to it before closing the sheet.
 */
package app.ui;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.carplay.ui.DownloadTask;

import bars.BaseBar;
import bars.BottomSheetDialog;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MapsTestFragment;

import model.Marker;

public final class ButtonClickHandler implements View.OnClickListener
{
   public final int kind;
   public final Object owner;
   /**
    * Holds a String for kind 0 and a View.OnClickListener for any other kind, so its type depends
    * on kind.
    */
   public final Object listener;
   public ButtonClickHandler(final int kind, final Object owner, final Object listener)
   {
      this.kind = kind;
      this.owner = owner;
      this.listener = listener;
   }

   @Override
   public final void onClick(final View v)
   {
      Object[] objects;
      AsyncTask downloadTask;
      switch (this.kind)
      {
         case 0:
         {
            final MapsTestFragment mapsTestFragment = (MapsTestFragment) this.owner;
            mapsTestFragment.getClass();
            final String tag = "onClick";
            final StringBuilder sb = new StringBuilder();
            final String placeType = (String) this.listener;
            final String suffix = " Button is Clicked";
            final String message = (sb.append(placeType).append(suffix)).toString();
            Log.d(tag, message);
            // Clears the dispatcher and removes the fragment's current marker, if there is one,
            // before new results are requested.
            mapsTestFragment.dispatcher.clear();
            final Marker marker = mapsTestFragment.marker;
            if ((marker != null))
            {
               marker.remove();
            }
            objects = new Object[2];
            final String type = placeType;
            double latitude = mapsTestFragment.latitude;
            double longitude = mapsTestFragment.longitude;
            final String url = mapsTestFragment.buildNearbyUrl(latitude, longitude, type);
            downloadTask = new DownloadTask();
            // The argument order matters: index 0 is the dispatcher and index 1 the URL.
            objects[0] = mapsTestFragment.dispatcher;
            objects[1] = url;
            downloadTask.execute(objects);
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(mapsTestFragment.requireContext(), "Nearby " + placeType, 1).show();
            return;
         }
         default:
         {
            final BaseBar bottomSheetDialog = (BottomSheetDialog) this.owner;
            bottomSheetDialog.getClass();
            final Object object = this.listener;
            final View.OnClickListener onClickListener = (View.OnClickListener) object;
            // The wrapped listener runs first. The sheet is dismissed only after it returns, and
            // not at all if it throws.
            onClickListener.onClick(v);
            bottomSheetDialog.dismissWithEvent(1);
            return;
         }
      }
   }
}
