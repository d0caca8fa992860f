// Stand-in for the maps library's camera update: a new target, a new zoom, or both.
package z3;

import com.google.android.gms.maps.model.LatLng;

public class a_2 {
    /** null keeps the current target. */
    final LatLng target;
    /** NaN keeps the current zoom. */
    final float zoom;

    a_2(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
