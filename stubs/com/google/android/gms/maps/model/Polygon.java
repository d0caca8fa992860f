// Stand-in for the maps library's polygon.
package b4;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class l_2 {
    public final List<LatLng> points;
    public final int fillColor;
    public int strokeColor;
    public float strokeWidth;
    public Object tag;

    public l_2(m_2 options) {
        this.points = options.points;
        this.fillColor = options.fillColor;
    }

    public void a(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void b(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void c(Object tag) {
        this.tag = tag;
    }
}
