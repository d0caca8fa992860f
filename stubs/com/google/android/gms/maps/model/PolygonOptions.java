// Stand-in for the maps library's polygon options.
package b4;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class m_2 {
    boolean geodesic;
    int fillColor;
    final List<LatLng> points = new ArrayList<>();

    public m_2 m(boolean geodesic) {
        this.geodesic = geodesic;
        return this;
    }

    public m_2 n(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public m_2 g(Iterable<LatLng> points) {
        for (LatLng point : points) {
            this.points.add(point);
        }
        return this;
    }
}
