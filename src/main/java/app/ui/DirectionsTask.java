/*
 * Fetches a directions response and draws it on the map, using two chained AsyncTask runs of this
 * class. Mode 0 downloads the URL given as its first parameter into a string off the main thread,
 * and its onPostExecute starts a new mode-1 task with that string. Mode 1 parses the JSON into
 * routes of lat/lng point maps, and its onPostExecute turns the points into a red geodesic
 * polyline added through the fragment's map dispatcher. Empty downloads, parse failures and empty
 * route lists end in a "No route found" toast.
 */
package app.ui;

import android.os.AsyncTask;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.internal.Preconditions;

import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MapsTestFragment;
import com.google.android.gms.internal.ads.E5_2;
import com.google.android.gms.maps.model.LatLng;

import directions.DirectionsParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import binders.PolylineCreator;
import mapbinder.PolylineDelegateProxy;
import mapbinder.PolylineStub;
import mapbinder.RemoteDelegate;

import mapitems.PolylineOptionsBuilder;

import maps.remote.MapDelegateProxy;

import org.json.JSONObject;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class DirectionsTask extends AsyncTask
{
   public final MapsTestFragment fragment;
   /**
    * 0 selects the download stage; any other value selects the parse-and-draw stage.
    */
   public final int mode;
   public DirectionsTask(MapsTestFragment mapsTestFragment, int mode)
   {
      super();
      this.mode = mode;
      this.fragment = mapsTestFragment;
   }

   /**
    * Reads the whole response body line by line and joins the lines with no separator, so line
    * breaks in the body are dropped. Failures while connecting or reading are logged, and an empty
    * string is returned instead of throwing. Only a failure to close the stream in the finally
    * block escapes as IOException.
    */
   public static String downloadUrl(String url) throws IOException
   {
      String data = "";
      StringBuffer sb;
      InputStream iStream;
      HttpURLConnection urlConnection;

      iStream = null;

      urlConnection = null;

      try {

         URL url2 = new URL(url);

         urlConnection = (HttpURLConnection) url2.openConnection();
         urlConnection.connect();

         iStream = urlConnection.getInputStream();

         BufferedReader br = new BufferedReader(new InputStreamReader(iStream));

         sb = new StringBuffer();

         String line = "";
         while ((line = br.readLine()) != null) {
            sb.append(line);
         }
         data = sb.toString();
         br.close();

      } catch (Exception e) {
         Log.d("Exception downloading URL", e.toString());
      } finally {
         if (iStream != null) {
            iStream.close();
         }
         if (urlConnection != null) {
            urlConnection.disconnect();
         }
      }
      return data;
   }

   public final Object doInBackground(Object... data)
   {
      Object data2;
      data2 = data;
      int i = this.mode;
      switch (i)
      {
         case 0:
         {
            String[] param = (String[]) data2;
            String s = "";

            try
            {
               // Only the first parameter is used as the URL. downloadUrl already returns "" on
               // connect and read failures, so this catch handles an empty parameter array or an
               // error while closing the stream.
               s = downloadUrl(param[0]);
            }
            catch (Exception e)
            {
               Log.e("Background Task", e.toString());
            }
            return s;
         }
         default:
         {
            String[] s = (String[]) data2;
            ArrayList routes = null;
            try
            {
               String json = s[0];
               JSONObject jsonObject = new JSONObject(json);
               // Any JSON or parsing error leaves routes null, which onPostExecute reports as no
               // route.
               routes = DirectionsParser.parseRoutes(jsonObject);
            }
            catch (Exception e)
            {
               Log.e("ParserTask", "Error parsing directions JSON", e);
            }
            return routes;
         }
      }
   }

   public void onPostExecute(Object data)
   {
      Object data2;
      data2 = data;
      int i = this.mode;
      MapsTestFragment mapsTestFragment = this.fragment;
      switch (i)
      {
         case 0:
         {
            String result = (String) data2;
            Log.d("DownloadTask", "ResultRoute: " + result);
            // A null or empty body, which is the download helper's failure result, stops the chain
            // here with a toast instead of starting the parser.
            if (result != null && !result.isEmpty())
            {
               DirectionsTask parserTask;
               // A new task is created because an AsyncTask instance can only be executed once.
               parserTask = new DirectionsTask(mapsTestFragment, 1);
               String[] s1 = new String[]{result};
               parserTask.execute(s1);
            }
            else
            {
               Toast.makeText(mapsTestFragment.requireContext(), "No route found", 0).show();
            }
            return;
         }
         default:
         {
            List<List<HashMap<String, String>>> routes = (List<List<HashMap<String, String>>>) data2;
            if (routes != null)
            {
               PolylineDelegateProxy polylineResult = null;
               PolylineOptionsBuilder polylineOptionsBuilder = null;
               int i1 = 0;
               while (i1 < routes.size())
               {
                  ArrayList arrayList = new ArrayList();
                  // A fresh builder is made for each route and replaces the previous one, so only
                  // the last route's points reach the map. For example, with two routes of 5 and 8
                  // points, the drawn line has 8 points.
                  polylineOptionsBuilder = new PolylineOptionsBuilder();
                  List<HashMap<String, String>> routeMap = (List) routes.get(i1);
                  int i2 = 0;
                  while (i2 < routeMap.size())
                  {
                     HashMap<String, String> point = (HashMap) routeMap.get(i2);
                     // Each point map must hold parseable "lat" and "lng" strings. A missing key
                     // makes parseDouble throw here, on the main thread.
                     double lat = Double.parseDouble(point.get("lat"));
                     double lng = Double.parseDouble(point.get("lng"));
                     LatLng latLng = new LatLng(lat, lng);
                     arrayList.add(latLng);
                     i2++;
                  }
                  Iterator iterator = arrayList.iterator(); while (iterator.hasNext()) {
                     final Object element = iterator.next();
                     final ArrayList points = polylineOptionsBuilder.points;
                     LatLng latlng = (LatLng) element;
                     points.add(latlng);
                  }
                  // The width is 12. The color -0x10000, read as an ARGB int, is 0xFFFF0000:
                  // opaque red.
                  polylineOptionsBuilder.width = (float) 0x000c;
                  polylineOptionsBuilder.color = -0x10000;
                  polylineOptionsBuilder.geodesic = true;
                  i1++;
               }
               // The builder is still null only when routes was empty, since the loop then never
               // ran.
               if ((polylineOptionsBuilder != null))
               {
                  MapDelegateProxy googleMap = mapsTestFragment.dispatcher;
                  try
                  {
                     // Adds the polyline through the remote map delegate (transaction 9)
                     E5_2 delegate = googleMap.remote;
                     Parcel request = delegate.K1();
                     PolylineCreator.writeMarkerOptions(request, polylineOptionsBuilder);
                     Parcel reply = delegate.j0(request, 9);
                     IBinder binder = reply.readStrongBinder();
                     int typeCode = PolylineStub.typeCode;
                     if (binder != null)
                     {
                        // If the binder lives in this process, its local interface is used
                        // directly. Otherwise it is wrapped in a RemoteDelegate proxy for that
                        // interface name.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");
                        polylineResult = localInterface instanceof PolylineDelegateProxy ? (PolylineDelegateProxy) localInterface
                              : new RemoteDelegate(binder,
                              "com.google.android.gms.maps.model.internal.IPolylineDelegate", 5);
                     }
                     reply.recycle();
                     // Throws if the reply carried no binder, since polylineResult then stays
                     // null.
                     Preconditions.checkNotNull(polylineResult);
                  }
                  catch (RemoteException e)
                  {
                     // Rethrows the checked RemoteException as an unchecked one, because
                     // onPostExecute cannot declare it.
                     throw new RuntimeRemoteException(e);
                  }
               }
               else
               {
                  Toast.makeText(mapsTestFragment.requireContext(),  "No route found", 0).show();
               }

            }
            else
            {
               Toast.makeText(mapsTestFragment.requireContext(),  "No route found", 0).show();
            }
            return;
         }

      }


   }
}
