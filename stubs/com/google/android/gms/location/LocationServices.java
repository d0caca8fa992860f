// Stand-in for Play services' location services: the location API and its fused provider.
package com.google.android.gms.location;

public class LocationServices {
    /** The location API, handed to the API client's builder. */
    public static final Object API = new Object();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
}
