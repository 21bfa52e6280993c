/*
 * Bundles many unrelated callback interfaces into one class, and each instance serves the single
 * role that its constructor chose. Every constructor records an int type and an Object delegate.
 * Each callback casts the delegate to the class its role expects and forwards the call, so calling
 * a method outside the instance's role ends in a ClassCastException. Some constructors build the
 * delegate themselves from a view, an insets controller, clip data or an edit text, while the
 * two-argument one takes a ready delegate. All mutable state lives in the delegate, and the
 * methods that work on the n_2 client serialize on that client's lock G.
 */
package library;

import A1.D_2;
import A1.I_2;
import A1.J_2;
import A1.x_2;

import B2.r_2;

import F2.g_2;
import F2.h_2;

import G4.C_2;
import G4.i;
import G4.m_2;
import G4.v_2;

import J4.e_2;

import R.V_2;
import R.f_2;
import R.y0_2;
import R.z_2;

import S.t_2;

import W2.A_2;
import W2.N_2;
import W2.P_2;
import W2.n_2;

import X2.w_2;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.o_2;
import android.text.TextUtils;
import android.util.Base64;
import android.util.JsonWriter;
import android.view.ContentInfo;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.EditText;
import android.widget.Toast;

import app.carplay.ui.ItemStrings;
import app.weather.WeatherFragment;

import com.bumptech.glide.load.data.j;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.MapsTestFragment;
import com.car.play.carplay.android.applecarplay.autocarplay.carplayandroid.ui.contacts_details.ContactListFragment;
import com.google.android.gms.internal.ads.Aj;
import com.google.android.gms.internal.ads.Cv;
import com.google.android.gms.internal.ads.Ey;
import com.google.android.gms.internal.ads.J3_2;
import com.google.android.gms.internal.ads.K3_2;
import com.google.android.gms.internal.ads.K7;
import com.google.android.gms.internal.ads.Rd;
import com.google.android.gms.internal.ads.V4_2;
import com.google.android.gms.internal.ads.Xx;
import com.google.android.gms.internal.ads.jy;
import com.google.android.gms.internal.ads.kE;
import com.google.android.gms.internal.ads.vA;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.maps.model.LatLng;
import w3.SwipeDismissBehavior;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

import m.S0_2;
import m.f0_2;

import m1.d_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import maps.remote.MapDelegateProxy;
import model.MarkerOptions;

import r1.q_2;

/**
 * Implements many small callbacks in one class; {@code type} tells which role an instance plays.
 */
public final class MultiTypeDelegate implements x_2, A1.a_2, I_2,
        t_2,
        J3_2,
        g_2,
        v_2,
        e_2,
        jy,
        Xx,
        R.c_2,
        w3.g_2,
        w_2,
        N_2,
        R.v_2,
        PermissionRequestErrorListener,
        com.google.android.gms.tasks.OnSuccessListener,
        com.android.volley.Response.Listener,
        q_2,
        f0_2,
        S0_2,
        j1.e_2
{

    public static volatile MultiTypeDelegate sInstance;
    /**
     * Role tag: x() branches on it, and the view and insets-controller constructors both set 15,
     * so a value can be shared by more than one constructor.
     */
    public final int type;
    /**
     * Its runtime class must match whichever callbacks are used, because each method casts it
     * without checking.
     */
    public final Object delegate;

    public MultiTypeDelegate(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    /**
     * Type 2 gets an A1.t_2 built from 1 and 500L; every other type starts with an empty HashSet.
     */
    public MultiTypeDelegate(int type) {
        this.type = type;
        switch (type) {
            case 2:
                delegate = new A1.t_2(1, 500L);
                break;
            default:
                delegate = new HashSet<>();
                break;
        }
    }
    @Override
    public void h(L4.e_2 result) {

    }

    @Override
    public void q(K3_2 listener) {
        ((Rd) delegate).c(listener);
    }

    @Override
    public void zzb(Object result) {
        // The call to a1 runs while holding the target's monitor, so it cannot interleave with
        // other code that synchronizes on the same Aj.
        kE target = (Aj) delegate;
        L2.h_2 adValue = (L2.h_2) result;
        synchronized (target) {
            target.a1(new V4_2(adValue, 27));
        }

    }
    public MultiTypeDelegate(WindowInsetsController insets) {
        this.type = 15;
        z_2 wrapper = new z_2(null, 18);
        wrapper.A = insets;
        delegate = wrapper;
    }
    @Override
    public void zza(Throwable t) {
        // Only the message of the Throwable is passed on, not the Throwable itself, and this is
        // also done under the target's monitor.
        kE target = (Aj) delegate;
        String message = t.getMessage();
        synchronized (target) {
            target.a1(new Ey(message, 8));
        }

    }
    public MultiTypeDelegate(EditText editText) {
        this.type = 24;
        Y5.a_2.g(editText, "editText cannot be null");
        delegate = new vA(editText);
    }
    @Override
    public e4.a_2 zza_6() {
        L2.b_2 bridge = (L2.b_2) delegate;

        // Requests with the fixed format string "BANNER" and an empty Bundle, then returns the
        // result of S.zzb() from what l4 produced, cast to e4.a_2.
        return (e4.a_2) bridge.l4(bridge.y, null, "BANNER", null, null, new Bundle()).S.zzb();
    }


    @Override
    public void j(L4.e_2 querySpec, G4.x_2 queryRunnable, C_2 onQueryStartListener, C_2 onQueryCompletionListener) {
        // The query spec and the completion listener are wrapped in one runnable, which is handed
        // to the executor held by the delegate's context rather than run on this thread.
        G4.h_2 potentialConsistencyTracker = new G4.h_2(this, querySpec, onQueryCompletionListener);
        G4.e_2 context = (G4.e_2) ((i) delegate).i;
        context.e.a.execute(potentialConsistencyTracker);
    }


    @Override
    public Object e(G4.g_2 offsetMap, Object potentialConsistencyTracker, Object optionalComplete) {

        m_2 queryDao = (m_2) potentialConsistencyTracker;
        boolean empty = offsetMap.isEmpty();
        G4.w_2 tree = (G4.w_2) delegate;

          // A non-empty map with f() true handles the single path from d(); otherwise every child
          // returned by e() is handled in list order.
          if (!empty && queryDao.f()) {
              L4.e_2 path = queryDao.d().a;
              v_2 onQueryCompletionListener = (v_2) tree.B;
              // The query path is derived before tree.k(path) runs, and the listener is told only
              // after k, so it sees the tree after the change.
              L4.e_2 queryPath = G4.w_2.i(path);
              tree.k(path);
              onQueryCompletionListener.h(queryPath);
          } else {
              for (L4.f_2 child : (ArrayList<L4.f_2>) queryDao.e()) {
                  L4.e_2 path = child.a;
                  v_2 onQueryCompletionListener = (v_2) tree.B;
                  L4.e_2 queryPath = G4.w_2.i(path);
                  tree.k(path);
                  onQueryCompletionListener.h(queryPath);
              }
          }
          // The result is always null; the work is done through tree.k and the listener.
          return null;
    }

    @Override
    public com.bumptech.glide.load.data.e_2 i(Uri uri) {
        // The fetcher reads the uri through the ContentResolver that this instance wraps.
        return new com.bumptech.glide.load.data.a_2((ContentResolver) delegate, uri, 1);
    }
    /**
     * Returns a fetcher for assets.
     */
    @Override
    public com.bumptech.glide.load.data.e_2 m(AssetManager assetManager, String assetPath) {
        // The delegate is not used; the asset manager comes from the caller.
        return new j(assetManager, assetPath, 1);
    }

    @Override
    public boolean a() {
        P_2 connection = ((A_2) delegate).z;
        // Reports false when no connection is held yet, rather than failing.
        return connection != null && connection.d();
    }

    public MultiTypeDelegate(ClipData clipData, int clipConstant) {
        this.type = 14;
        // Type 14 wraps a ContentInfo.Builder, which f, s, n and b then fill and build.
        delegate = C3.a_2.o(clipData, clipConstant);
    }

    @Override
    public void f(Bundle extras) {
        C3.a_2.A((ContentInfo.Builder) delegate, extras);
    }

    @Override
    public void s(int flags) {
        C3.a_2.y((ContentInfo.Builder) delegate, flags);
    }

    @Override
    public void n(Uri linkUri) {
        C3.a_2.z((ContentInfo.Builder) delegate, linkUri);
    }

    @Override
    public f_2 b() {
        // Builds whatever extras, flags and link uri were set before on the builder, and wraps the
        // result twice.
        return new f_2(new d_2(((ContentInfo.Builder) delegate).build()));
    }

    @Override
    public boolean r() {
        List list = (List) delegate;
        // True only when the list holds exactly one item and that item's c() holds; an empty list
        // gives false.
        return list.size() == 1 && ((q1.a_2) list.get(0)).c();
    }


    @Override
    public void d(Bundle savedInstanceState) {
        n_2 apiClient = (n_2) delegate;
        // Holds lock G across both the state write and n_2.h, so t and u cannot change E or F in
        // between.
        apiClient.G.lock();
        try {
            // Writes the fixed state U2.b_2.A, where t writes a caller-supplied state.
            apiClient.E = U2.b_2.A;
            n_2.h(apiClient);
        } finally {
            apiClient.G.unlock();
        }
    }


    @Override
    public A1.w_2 x(D_2 type) {
        // The parameter is ignored: type 1 serves assets from the AssetManager delegate, and every
        // other type falls back to J_2.
        switch (this.type) {
            case 1:
                return new A1.b_2(0, (AssetManager) delegate, this);
            default:
                return new J_2(this);
        }
    }

    @Override
    public g1.e_2 o() {
        List items = (List) delegate;
        // Only the first item decides which class is returned, so the list must hold at least one
        // item.
        if (((q1.a_2) items.get(0)).c()) {
            return new g1.j(1, items);
        } else {
            return new g1.m_2(items);
        }
    }

    @Override
    public List p() {
        // Returns the delegate list itself, so changes made by the caller change this instance's
        // list.
        return (List) delegate;
    }




    @Override
    public void t(U2.b_2 state) {
        n_2 apiClient = (n_2) delegate;
        apiClient.G.lock();
        try {
            apiClient.E = state;
            n_2.h(apiClient);
        } finally {
            apiClient.G.unlock();
        }
    }

    @Override
    public void u(int cause, boolean flag) {
        // Uses the same lock G as d and t, so reading and flipping F happen together with the
        // forwarded call.
        n_2 apiClient = (n_2) delegate;
        Lock lock = apiClient.G;
        lock.lock();
        try {
            // every second call is forwarded; the one in between only toggles the state
            if (apiClient.F) {
                apiClient.F = false;
                n_2.g(apiClient, cause, flag);
            } else {
                apiClient.F = true;
                apiClient.x.u(cause);
            }
        } finally {
            lock.unlock();
        }
    }

    public MultiTypeDelegate(View view) {
        this.type = 15;
        // From API 30 the view is wrapped in z_2 and stored in its z field; on older releases o_2
        // wraps the view instead.
        if (Build.VERSION.SDK_INT >= 30) {
            z_2 insets = new z_2(view, 18);
            insets.z = view;
            delegate = insets;
        } else {
            delegate = new o_2(view, 18);
        }

    }


    @Override
    public void g(JsonWriter writer) throws IOException {
        Object basePayload = h_2.b;
        writer.name("params").beginObject();
        // The delegate is the request body, and bodylength always records its raw byte count, not
        // the Base64 length.
        byte[] byteData = (byte[]) delegate;
        int length = byteData.length;
        String str = Base64.encodeToString(byteData, 0);
        // small bodies are written out, large ones only as a digest
        if (length < 10000) {
            writer.name("body").value(str);
        } else {
            String hashed = F2.f_2.a(str, "MD5");
            if (hashed != null) {
                writer.name("bodydigest").value(hashed);
            }
        }
        writer.name("bodylength").value(length);
        writer.endObject();
    }

    @Override
    public boolean c(View v) {
        SwipeDismissBehavior sb = (SwipeDismissBehavior) delegate;
        // When sb.r(v) is false the view is left untouched and false is returned.
        if (sb.r(v)) {
            WeakHashMap viewMap = V_2.a;
            boolean isRtl =
                    v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int direction = sb.e;
            // Start-to-end in right-to-left layout, or end-to-start in left-to-right layout, moves
            // the view one full width to the left; any other direction moves it one width to the
            // right.
            boolean isDismissingToEnd =
                    (direction == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) && isRtl
                            || (direction == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) && !isRtl;
            int offset = isDismissingToEnd ? -v.getWidth() : v.getWidth();
            v.offsetLeftAndRight(offset);
            // After the view is moved off by its width and made fully transparent, the listener,
            // if any, is told through y.
            v.setAlpha(0f);
            d_2 listener = sb.b;
            if (listener != null) {
                listener.y(v);
            }
            return true;

        } else {
            return false;
        }
    }

    @Override
    public y0_2 k(View v, y0_2 insets) {
        int left = insets.a();
        Y3.i controller = (Y3.i) delegate;
        // The three inset values are copied into m, n and o before e() is called, so e() sees them
        // all together.
        controller.m = left;
        controller.n = insets.b();
        controller.o = insets.c();
        controller.e();
        // The insets are returned unchanged, so they are passed on rather than consumed.
        return insets;
    }


    @Override
    public void onError(DexterError p0) {
        // Uses the fragment's context, so the fragment must still be attached when a permission
        // error arrives.
        Toast.makeText(((ContactListFragment) (this.delegate)).requireContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onResponse(Object response) {
        JSONObject response1 = (JSONObject) response;
        final WeatherFragment fragment = (WeatherFragment) delegate;
        // The progress bar is hidden and the content shown before parsing, so the layout is
        // visible even if parsing fails.
        fragment.progressBar.setVisibility(View.GONE);
        fragment.rootLayout.setVisibility(View.VISIBLE);
        // Cleared before parsing, so a JSON error leaves only the items read before it, and the
        // adapter is notified of those too.
        fragment.forecastItems.clear();
        try {
            JSONArray forecastArray = response1.getJSONArray("list");

            for (int i = 0; i < forecastArray.length(); i++) {
                JSONObject forecast = forecastArray.getJSONObject(i);
                String dateTime = forecast.getString("dt_txt");
                double tempKelvin = Double.parseDouble(forecast.getJSONObject("main").getString("temp"));
                // For example, a temp of 300.15 gives 27.0, which is shown as "27°C".
                double tempCelsius = tempKelvin - 273.15;
                // read but not used; still fails on a missing icon
                forecast.getJSONArray("weather").getJSONObject(0).getString("icon");
                String weatherDescription = forecast.getJSONArray("weather").getJSONObject(0).getString("main");
                String windSpeed = forecast.getJSONObject("wind").getString("speed");
                String humidity = forecast.getJSONObject("main").getString("humidity");
                // These summary views are overwritten on each pass, so after the loop they show
                // the last forecast in the list.
                fragment.summaryText.setText(String.format("%.0f", tempCelsius) + "°C");
                fragment.humidityText.setText(humidity + "%");
                fragment.windText.setText(windSpeed + " m/s");
                fragment.pressureText.setText(forecast.getJSONObject("main").getString("pressure") + " hPa");
                fragment.visibilityText.setText(forecast.optString("visibility") + " m");
                fragment.weatherIcon.setImageResource(WeatherFragment.getWeatherIcon(fragment, weatherDescription));
                // read but not used
                forecast.getJSONObject("wind").getString("speed");

                // One row per forecast, holding its date text, rounded Celsius, wind speed and the
                // main weather label.
                ItemStrings item = new ItemStrings();
                item.first = dateTime;
                item.second = String.format("%.0f", tempCelsius) + "°C";
                item.third = windSpeed + " m/s";
                item.fourth = weatherDescription;
                fragment.forecastItems.add(item);
            }
            fragment.forecastAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
            fragment.forecastAdapter.notifyDataSetChanged();
            Toast.makeText(fragment.getContext(), "Error parsing weather data", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(Object locations) {
        Location location = (Location) locations;
        // A null location is ignored, and the fragment's coordinates stay as they were.
        if (location != null) {
            LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());

            MapsTestFragment fragment = (MapsTestFragment) (this.delegate);
            MapDelegateProxy dispatcher = fragment.dispatcher;
            // The fix is kept for the nearby searches.
            fragment.latitude = location.getLatitude();
            fragment.longitude = location.getLongitude();

            MarkerOptions marker = new MarkerOptions();
            marker.position(currentLocation);
            marker.title = "Current Location";
            // The marker is added before the camera moves, and the camera is then animated to the
            // same coordinates.
            dispatcher.createMarker(marker);

            fragment.dispatcher.animateCamera(d1_2.s(currentLocation));
        }
    }


    public void onOverlayEvent(Cv eventNotification) {
        D2.m_2 holder = (D2.m_2) delegate;

        String id = eventNotification.b;
        boolean isEmpty = TextUtils.isEmpty(id);
        if (!isEmpty) {
            // A non-empty id replaces holder.b only when the K7.ka setting read through r_2 is
            // false.
            if (!((Boolean) r_2.d.c.a(K7.ka)).booleanValue()) {
                holder.b = id;
            }
        }
        // Codes not listed here leave the holder as it is apart from the id update above.
        switch (eventNotification.a) {
            case 8152:
                holder.c("onLMDOverlayOpened", new HashMap());
                break;
            case 8153:
                holder.c("onLMDOverlayClicked", new HashMap());
                break;
            case 8155:
                holder.c("onLMDOverlayClose", new HashMap());
                break;
            case 8157:
                // 8157 clears the id, the c field and the flag, and reports no event.
                holder.b = null;
                holder.c = null;
                holder.a = false;
                break;
            case 8160:
            case 8161:
            case 8162:
                HashMap errors = new HashMap();
                // The numeric code is reported as text, so 8161 sends {"error": "8161"}.
                errors.put("error", String.valueOf(eventNotification.a));
                holder.c("onLMDOverlayFailedToOpen", errors);
                break;
        }
    }
}
