// Stand-in for Play services' location listener.
package y3;

import android.location.Location;

public interface c_2 {
    void n(Location location);
}
