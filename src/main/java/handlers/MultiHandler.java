/*
 * Serves as a Volley error listener whose only behaviour is the weather failure handling, which
 * works on the target's views.
 */
package handlers;

import android.view.View;
import android.widget.Toast;

import app.weather.WeatherFragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Handler whose role is picked by mode. 26: the weather forecast request failed (hides the
 * progress bar and says so).
 */
public final class MultiHandler implements Response.ErrorListener {
    public final int mode;
    public final Object target;

    public MultiHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // target must be a WeatherFragment, or the cast throws ClassCastException; the progress
        // bar is hidden first so the screen does not stay in its loading state.
        WeatherFragment fragment = (WeatherFragment) target;
        fragment.progressBar.setVisibility(View.GONE);
        Toast.makeText(fragment.getContext(), "Error fetching weather data", Toast.LENGTH_SHORT).show();
    }
}
