// Stand-in for the maps library's camera position: the target at the view's centre and the zoom.
package com.google.android.gms.maps.model;

/**
 * There is no tilt or bearing here, unlike the library's camera position.
 */
public class CameraPosition {
    /** The target at the centre of the map's view. */
    public final LatLng target;
    /** The zoom: the world is 256 * 2^zoom pixels wide. */
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
