/*
 * Drives MapsActivity's location handling in three cases: permission granted before start,
 * permission requested and then granted, and fixes arriving after pause. Fixes are injected
 * through the shadow LocationManager. The tests check both the stored activity.location and the
 * map camera.
 */
package com.brarenia.position.distance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class LocationTest extends MapsActivityTestBase {

    /**
     * The fix is stamped with the current wall clock and elapsed-realtime clock, so it reads as
     * fresh.
     */
    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return location;
    }

    private void simulate(Location location) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        // Past the request's one-second interval, so the next fix is not held back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void firstFixCentresTheCameraAndLaterFixesLeaveIt() {
        // Granting before start lets the activity connect on create without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start();
        GoogleMap map = map();
        assertTrue(map.myLocationEnabled);

        // The first fix centres the camera on 13.75, 100.5 at zoom 15. The second fix updates
        // activity.location to 48.85, but the camera stays at 13.75.
        simulate(fix(13.75, 100.5));
        CameraPosition camera = map.getCameraPosition();
        assertEquals(13.75, camera.target.latitude, 1e-9);
        assertEquals(100.5, camera.target.longitude, 1e-9);
        assertEquals(15f, camera.zoom, 0f);

        simulate(fix(48.85, 2.35));
        assertEquals(48.85, activity.location.getLatitude(), 1e-9);
        assertEquals(13.75, map.getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void withoutGrantPermissionIsRequestedAndGrantConnects() {
        start();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Request code 99 links this request to onRequestPermissionsResult. Until the grant,
        // apiClient stays null and the my-location layer stays off.
        assertEquals(99, request.requestCode);
        assertNull(activity.apiClient);
        assertFalse(map().myLocationEnabled);

        // The grant is recorded on the app first, then the result callback is called directly with
        // the same code and permissions the activity asked for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(99, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.apiClient.isConnected());
        assertTrue(map().myLocationEnabled);
        simulate(fix(13.75, 100.5));
        assertEquals(13.75, map().getCameraPosition().target.latitude, 1e-9);
    }

    @Test
    public void afterPauseNoFixReachesTheActivity() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start();
        map();
        // A fix simulated after pause leaves activity.location null, so pausing must have removed
        // the location updates.
        controller.pause();
        simulate(fix(13.75, 100.5));
        assertNull(activity.location);
    }
}
