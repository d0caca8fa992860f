// Stand-in for the maps library's marker options.
package b4;

import com.google.android.gms.maps.model.LatLng;

public class j_2 {
    LatLng position;
    String title;

    public j_2 A(LatLng position) {
        this.position = position;
        return this;
    }

    public j_2 B(String title) {
        this.title = title;
        return this;
    }
}
