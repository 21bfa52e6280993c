/*
 * Handles a single location fix for its WeatherFragment. It turns the coordinates into a city
 * name, stores it and starts the forecast fetch, then unregisters itself from every provider.
 */
package app.weather;

import android.location.Location;
import android.location.LocationListener;

public final class LocationChangeListener implements LocationListener {
    public final WeatherFragment fragment;

    public LocationChangeListener(WeatherFragment weatherFragment) {
        this.fragment = weatherFragment;
    }

    @Override
    public final void onLocationChanged(Location location) {
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        WeatherFragment weatherFragment = this.fragment;
        // getCityName takes longitude first, so the arguments are passed in that order.
        String cityName = weatherFragment.getCityName(longitude, latitude);
        weatherFragment.cityName = cityName;
        weatherFragment.fetchWeather(cityName);
        weatherFragment.locationManager.removeUpdates(this);
    }
}
