/*
 * Applies the map style picked from the popup built by MapOptionsClickListener. The clicked
 * position indexes the shared item list, and that item's label selects the map type code sent to
 * the fragment's dispatcher.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

import app.carplay.ui.IconTextItem;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MapsTestFragment;

import java.util.ArrayList;
import java.util.List;

import maps.remote.MapDelegateProxy;

public final class MapTypeItemClickListener implements AdapterView.OnItemClickListener
{
   public final MapsTestFragment fragment;
   public final List items;
   public final ListPopupWindow popup;
   public MapTypeItemClickListener(MapsTestFragment mapsTestFragment, ArrayList items, ListPopupWindow listPopupWindow)
   {
      this.fragment = mapsTestFragment;
      this.items = items;
      this.popup = listPopupWindow;
   }

   public final void onItemClick(AdapterView adapterView, View v, final int i, long l)
   {
      final MapsTestFragment mapsTestFragment = this.fragment;
      MapDelegateProxy googleMap = mapsTestFragment.dispatcher;
      // With no dispatcher yet, the choice is dropped, but the popup still closes.
      if ((googleMap != null))
      {
         final List list = this.items;
         String s = ((IconTextItem) list.get(i)).label;
         // Labels map to codes as follows: "Map Name" 1, "Satellite" 2, "Terrain" 3, "Hybrid" 4.
         // An unknown label changes nothing.
         switch (s)
         {
            case "Map Name":
            {
               mapsTestFragment.dispatcher.setMapType(1);
               break;
            }
            case "Hybrid":
            {
               mapsTestFragment.dispatcher.setMapType(4);
               break;
            }
            case "Satellite":
            {
               mapsTestFragment.dispatcher.setMapType(2);
               break;
            }
            case "Terrain":
            {
               mapsTestFragment.dispatcher.setMapType(3);
               break;
            }
         }
      }
      final ListPopupWindow listPopupWindow = this.popup;
      // Closes the popup on every click, whether or not a map type was applied.
      listPopupWindow.dismiss();

   }
}
