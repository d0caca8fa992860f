// Stand-in for the maps library's marker, kept in its map's list of markers.
package com.google.android.gms.maps.model;

import java.util.List;

public class Marker {
    private final List<Marker> owner;
    public final LatLng position;
    public final String title;
    public boolean infoWindowShown;

    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.position;
        this.title = options.title;
    }

    /** Removes the marker from its map. */
    public void remove() {
        owner.remove(this);
    }

    /** Shows the marker's info window. */
    public void showInfoWindow() {
        // This only sets the flag, and no window is drawn, as the library's marker would draw one.
        infoWindowShown = true;
    }
}
