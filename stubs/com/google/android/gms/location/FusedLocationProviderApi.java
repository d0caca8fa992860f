// Stand-in for Play services' fused location provider. It hands the work on to Android's
// LocationManager: updates from the GPS provider, delivered on the main looper.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderApi {
    private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

    /** Asks for location updates at the request's interval. */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        android.location.LocationListener locationListener = listeners.computeIfAbsent(listener, l -> l::onLocationChanged);
        // Only the interval is used. The fastest interval and priority are ignored and the GPS
        // provider is always asked, unlike the fused provider, which picks its sources.
        locationManager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0,
                locationListener, Looper.getMainLooper());
    }

    /** Removes the updates asked for with this listener. */
    public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        android.location.LocationListener locationListener = listeners.remove(listener);
        if (locationListener != null) {
            locationManager(client).removeUpdates(locationListener);
        }
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
