// Stand-in for the maps library's map. A map is a renderer and is not rebuilt here: this one draws
// nothing but its plain view. It keeps what MapsActivity sets and reads: the camera, the map type,
// the my-location layer, the gesture settings, the markers, polylines and polygons, and the camera
// listeners, which hear of each camera update and of each drag while scroll gestures are on.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    /** Camera moved. */
    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    /** Camera move started, with its reason. */
    public interface OnCameraMoveStartedListener {
        void onCameraMoveStarted(int reason);
    }

    /** Camera move cancelled. */
    public interface OnCameraMoveCanceledListener {
        void onCameraMoveCanceled();
    }

    /** Camera idle. */
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    static final int REASON_GESTURE = 1;
    static final int REASON_DEVELOPER_ANIMATION = 3;

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private int mapType = MAP_TYPE_NORMAL;
    public boolean myLocationEnabled;
    public OnCameraMoveListener moveListener;
    public OnCameraMoveStartedListener moveStartedListener;
    public OnCameraMoveCanceledListener moveCanceledListener;
    public OnCameraIdleListener idleListener;
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polygon> polygons = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    private float lastX;
    private float lastY;

    public GoogleMap(View view) {
        this.view = view;
        view.setOnTouchListener(this::onTouch);
    }

    public void setMapType(int type) {
        this.mapType = type;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        this.moveListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        this.moveStartedListener = listener;
    }

    public void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) {
        this.moveCanceledListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        this.idleListener = listener;
    }

    /** Moves the camera. */
    public void moveCamera(CameraUpdate update) {
        move(update, REASON_DEVELOPER_ANIMATION);
    }

    /** Animates the camera; here the move is done at once. */
    public void animateCamera(CameraUpdate update) {
        move(update, REASON_DEVELOPER_ANIMATION);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    /** Removes every marker, polygon and polyline. */
    public void clear() {
        markers.clear();
        polygons.clear();
        polylines.clear();
    }

    /**
     * All three listeners run in order before move returns, whereas the library reports moves and
     * idle later from its rendering. The cancel listener is stored but never called here.
     */
    private void move(CameraUpdate update, int reason) {
        if (moveStartedListener != null) {
            moveStartedListener.onCameraMoveStarted(reason);
        }
        camera = new CameraPosition(update.target != null ? update.target : camera.target,
                Float.isNaN(update.zoom) ? camera.zoom : update.zoom);
        if (moveListener != null) {
            moveListener.onCameraMove();
        }
        if (idleListener != null) {
            idleListener.onCameraIdle();
        }
    }

    /** A drag pans the map while scroll gestures are on: the point under the finger stays there. */
    private boolean onTouch(View v, MotionEvent event) {
        // Only one-finger drags pan. zoomGesturesEnabled is stored but never read, so a pinch does
        // not zoom as it does on the library's map.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && uiSettings.scrollGesturesEnabled) {
            Point centre = new Point(Math.round(v.getWidth() / 2f - (event.getX() - lastX)),
                    Math.round(v.getHeight() / 2f - (event.getY() - lastY)));
            move(new CameraUpdate(getProjection().fromScreenLocation(centre), Float.NaN), REASON_GESTURE);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
