// Stand-in for the maps library's marker, kept in its map's list of markers.
package b4;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class i_2 {
    private final List<i_2> owner;
    public final LatLng position;
    public final String title;
    public boolean infoWindowShown;

    public i_2(List<i_2> owner, j_2 options) {
        this.owner = owner;
        this.position = options.position;
        this.title = options.title;
    }

    /** Removes the marker from its map. */
    public void a() {
        owner.remove(this);
    }

    /** Shows the marker's info window. */
    public void b() {
        infoWindowShown = true;
    }
}
