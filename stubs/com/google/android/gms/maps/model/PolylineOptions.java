// Stand-in for the maps library's polyline options.
package b4;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class o_2 {
    boolean geodesic;
    final List<LatLng> points = new ArrayList<>();

    public o_2 m(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    public o_2 g(LatLng... points) {
        this.points.addAll(Arrays.asList(points));
        return this;
    }
}
