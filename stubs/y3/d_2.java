// Stand-in for Play services' location services. The fused location provider hands the work on to
// Android's LocationManager: updates from the GPS provider, delivered on the main looper.
package y3;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    /** The location API, handed to the API client's builder. */
    public static final Object a = new Object();
    /** The fused location provider. */
    public static final d_2 b = new d_2();

    private final Map<c_2, LocationListener> listeners = new HashMap<>();

    /** Asks for location updates at the request's interval. */
    public void b(com.google.android.gms.common.api.c_2 client, LocationRequest request, c_2 listener) {
        LocationListener locationListener = listeners.computeIfAbsent(listener, l -> l::n);
        locationManager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0,
                locationListener, Looper.getMainLooper());
    }

    /** Removes the updates asked for with this listener. */
    public void a(com.google.android.gms.common.api.c_2 client, c_2 listener) {
        LocationListener locationListener = listeners.remove(listener);
        if (locationListener != null) {
            locationManager(client).removeUpdates(locationListener);
        }
    }

    private static LocationManager locationManager(com.google.android.gms.common.api.c_2 client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
