// Stand-in for the maps library's camera update factory.
package z3;

import com.google.android.gms.maps.model.LatLng;

public class b_2 {
    public static a_2 a(LatLng target) {
        return new a_2(target, Float.NaN);
    }

    public static a_2 b(LatLng target, float zoom) {
        return new a_2(target, zoom);
    }

    public static a_2 c(float zoom) {
        return new a_2(null, zoom);
    }
}
