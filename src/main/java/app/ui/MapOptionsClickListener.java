/*
 * Handles two map toolbar clicks, selected by mode. Mode 0 checks whether the GPS provider is on.
 * If it is off, the user is asked, with LocationDialogListener handling Yes and No; otherwise
 * requestLocationUpdates() is called on the fragment. Any other mode shows a popup list of four
 * map styles anchored to the clicked view, and MapTypeItemClickListener applies the selection.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListPopupWindow;

import androidx.appcompat.app.AlertDialog;

import app.carplay.ui.IconTextAdapter;
import app.carplay.ui.IconTextItem;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MapsTestFragment;

import java.util.ArrayList;

public final class MapOptionsClickListener implements View.OnClickListener {
   public final MapsTestFragment fragment;
   public final int mode;
   public MapOptionsClickListener(MapsTestFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(final View v) {
      switch (mode) {
         case 0:
         {
            MapsTestFragment fragment = this.fragment;

            final Object systemService = fragment.requireActivity().getSystemService(Context.LOCATION_SERVICE);
            final LocationManager locationManager = (LocationManager) systemService;
            // A missing LocationManager skips the prompt and goes straight to requesting updates,
            // the same as when GPS is enabled.
            if (locationManager != null && !locationManager.isProviderEnabled("gps")) {
               // GPS is disabled - show a dialog asking to enable it
               final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
               builder.setMessage("Location services are disabled. Do you want to enable them?");
               // Value 0 makes the Yes button open location settings, and 1 makes No return to the
               // driving home screen.
               final DialogInterface.OnClickListener onClickListener = new LocationDialogListener(fragment, 0);
               builder.setPositiveButton("Yes", onClickListener);
               final DialogInterface.OnClickListener onClickListener2 = new LocationDialogListener(fragment, 1);
               builder.setNegativeButton("No", onClickListener2);
               final AlertDialog dialog = builder.create();
               dialog.show();
            } else {
               // GPS is enabled - start location updates
               fragment.requestLocationUpdates();
            }
            return;
         }
         default:
         {
            MapsTestFragment fragment = this.fragment;
            fragment.getClass();

            // The labels must exactly match the strings MapTypeItemClickListener switches on. A
            // changed label would still be listed but would no longer change the map type.
            final ArrayList list = new ArrayList();
            Object item = new IconTextItem(2131231106, "Map Name");
            list.add(item);
            Object item2 = new IconTextItem(2131231293, "Satellite");
            list.add(item2);
            Object item3 = new IconTextItem(2131231326, "Terrain");
            list.add(item3);
            Object item4 = new IconTextItem(2131231049, "Hybrid");
            list.add(item4);
            final Context context = fragment.requireContext();
            final IconTextAdapter iconTextAdapter = new IconTextAdapter(context, 0, list);
            final IconTextAdapter adapter = iconTextAdapter;
            // The context and item list are assigned to the adapter's fields again after
            // construction, so the fields hold these values whatever the constructor stored.
            adapter.context = context;
            adapter.items = list;
            final ListPopupWindow listPopupWindow = new ListPopupWindow(fragment.requireContext());
            final ListPopupWindow listPopupWindow2 = listPopupWindow;
            listPopupWindow2.setAdapter(iconTextAdapter);
            listPopupWindow2.setAnchorView(v);
            // The popup width is in pixels, since ListPopupWindow.setWidth takes pixels.
            int i = 300;
            listPopupWindow2.setWidth(i);
            // The item listener gets the same list and popup, so it can turn a clicked position
            // into its label and close the popup.
            final MapTypeItemClickListener itemClickListener = new MapTypeItemClickListener(fragment, list, listPopupWindow2);
            listPopupWindow.setOnItemClickListener(itemClickListener);
            listPopupWindow.show();
            return;
         }
      }
   }
}
