// Stand-in for the maps library's map. A map is a renderer and is not rebuilt here: this one draws
// nothing but its plain view. It keeps what MapsActivity sets and reads: the camera, the map type,
// the my-location layer, the gesture settings, the markers, polylines and polygons, and the camera
// listeners, which hear of each camera update and of each drag while scroll gestures are on.
package z3;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import b4.i_2;
import b4.j_2;
import b4.l_2;
import b4.m_2;
import b4.n_2;
import b4.o_2;

import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    /** Camera moved. */
    public interface a_2 {
        void h();
    }

    /** Camera move started, with its reason. */
    public interface b_2 {
        void j(int reason);
    }

    /** Camera move cancelled. */
    public interface c_3 {
        void r();
    }

    /** Camera idle. */
    public interface d_2 {
        void s();
    }

    static final int REASON_GESTURE = 1;
    static final int REASON_DEVELOPER_ANIMATION = 3;

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private int mapType = 1;
    public boolean myLocationEnabled;
    public a_2 moveListener;
    public b_2 moveStartedListener;
    public c_3 moveCanceledListener;
    public d_2 idleListener;
    public final List<i_2> markers = new ArrayList<>();
    public final List<l_2> polygons = new ArrayList<>();
    public final List<n_2> polylines = new ArrayList<>();
    private float lastX;
    private float lastY;

    public c_2(View view) {
        this.view = view;
        view.setOnTouchListener(this::onTouch);
    }

    public void k(int type) {
        this.mapType = type;
    }

    public int g() {
        return mapType;
    }

    public void l(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void m(a_2 listener) {
        this.moveListener = listener;
    }

    public void n(b_2 listener) {
        this.moveStartedListener = listener;
    }

    public void o(c_3 listener) {
        this.moveCanceledListener = listener;
    }

    public void p(d_2 listener) {
        this.idleListener = listener;
    }

    /** Moves the camera. */
    public void j(z3.a_2 update) {
        move(update, REASON_DEVELOPER_ANIMATION);
    }

    /** Animates the camera; here the move is done at once. */
    public void d(z3.a_2 update) {
        move(update, REASON_DEVELOPER_ANIMATION);
    }

    public CameraPosition f() {
        return camera;
    }

    public g_2 h() {
        return new g_2(camera, view.getWidth(), view.getHeight());
    }

    public UiSettings i() {
        return uiSettings;
    }

    public i_2 a(j_2 options) {
        i_2 marker = new i_2(markers, options);
        markers.add(marker);
        return marker;
    }

    public l_2 b(m_2 options) {
        l_2 polygon = new l_2(options);
        polygons.add(polygon);
        return polygon;
    }

    public n_2 c(o_2 options) {
        n_2 polyline = new n_2(options);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker, polygon and polyline. */
    public void e() {
        markers.clear();
        polygons.clear();
        polylines.clear();
    }

    private void move(z3.a_2 update, int reason) {
        if (moveStartedListener != null) {
            moveStartedListener.j(reason);
        }
        camera = new CameraPosition(update.target != null ? update.target : camera.b,
                Float.isNaN(update.zoom) ? camera.c : update.zoom);
        if (moveListener != null) {
            moveListener.h();
        }
        if (idleListener != null) {
            idleListener.s();
        }
    }

    /** A drag pans the map while scroll gestures are on: the point under the finger stays there. */
    private boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && uiSettings.scrollGesturesEnabled) {
            Point centre = new Point(Math.round(v.getWidth() / 2f - (event.getX() - lastX)),
                    Math.round(v.getHeight() / 2f - (event.getY() - lastY)));
            move(new z3.a_2(h().a(centre), Float.NaN), REASON_GESTURE);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
