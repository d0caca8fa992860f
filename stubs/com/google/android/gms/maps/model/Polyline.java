// Stand-in for the maps library's polyline.
package b4;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class n_2 {
    public final List<LatLng> points;
    public int color;
    public Object tag;
    public float width;

    public n_2(o_2 options) {
        this.points = options.points;
    }

    public void a(int color) {
        this.color = color;
    }

    public void b(Object tag) {
        this.tag = tag;
    }

    public void c(float width) {
        this.width = width;
    }
}
