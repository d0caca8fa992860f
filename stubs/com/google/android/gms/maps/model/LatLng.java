// Stand-in for the maps library's LatLng: a point given by latitude and longitude in degrees.
package com.google.android.gms.maps.model;

public class LatLng {
    /** Latitude in degrees. */
    public final double latitude;
    /** Longitude in degrees. */
    public final double longitude;

    /**
     * There is no clamping or wrapping here, unlike the library, which keeps latitude within ±90
     * and longitude within ±180.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
