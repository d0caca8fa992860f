/*
 * Tests the search box. Coordinate text moves the camera without geocoding. A place name goes
 * through the listener form of Geocoder and either centres the camera or shows the no-result
 * message. Empty text leaves the camera alone. A Robolectric shadow answers the listener lookup
 * from a static list of addresses.
 */
package com.brarenia.position.distance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.location.Address;
import android.location.Geocoder;
import android.widget.EditText;

import com.brarenia.distance.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;

@Config(shadows = SearchTest.GeocoderWithListener.class)
public class SearchTest extends MapsActivityTestBase {

    /** Stands in for a geocoding server: answers the listener form with the test's addresses. */
    @Implements(Geocoder.class)
    public static class GeocoderWithListener {
        /**
         * The list is static and never cleared in this file, so addresses added by one test stay
         * for the rest of the run.
         */
        static final List<Address> known = new ArrayList<>();

        @Implementation
        protected void getFromLocationName(String name, int max, double lowerLeftLatitude,
                double lowerLeftLongitude, double upperRightLatitude, double upperRightLongitude,
                Geocoder.GeocodeListener listener) {
            List<Address> found = new ArrayList<>();
            for (Address address : known) {
                // Matches only by exact feature name and keeps at most max results; the bounding
                // box plays no part.
                if (address.getFeatureName().equals(name) && found.size() < max) {
                    found.add(address);
                }
            }
            // The listener is called at once, with an empty list when nothing matches.
            listener.onGeocode(found);
        }
    }

    /**
     * Each call starts a new activity and clears recorded dialogs before typing the text and
     * tapping search.
     */
    private CameraPosition search(String text) {
        start();
        ShadowAlertDialog.reset();
        GoogleMap map = map();
        ((EditText) activity.findViewById(R.id.editText)).setText(text);
        click(R.id.search_button);
        return map.getCameraPosition();
    }

    private static void assertCamera(double latitude, double longitude, float zoom, CameraPosition camera) {
        assertEquals(latitude, camera.target.latitude, 1e-9);
        assertEquals(longitude, camera.target.longitude, 1e-9);
        assertEquals(zoom, camera.zoom, 0f);
    }

    @Test
    public void coordinatesWithOrWithoutSpaceMoveTheCameraAndSearchNothing() {
        // Coordinates with or without a space after the comma both go to zoom 13 and show no
        // dialog.
        assertCamera(13.75, 100.5, 13, search("13.75, 100.5"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertCamera(13.75, 100.5, 13, search("13.75,100.5"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void placeNameIsGeocodedOrReportedMissing() {
        Address bangkok = new Address(Locale.US);
        bangkok.setFeatureName("Bangkok");
        bangkok.setLatitude(13.7563);
        bangkok.setLongitude(100.5018);
        GeocoderWithListener.known.add(bangkok);

        // A geocoded place is centred at zoom 18, not the 13 used for typed coordinates. An
        // unknown name shows the no_result string.
        assertCamera(13.7563, 100.5018, 18, search("Bangkok"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        search("Atlantis");
        assertEquals(activity.getString(R.string.no_result),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void emptyFieldDoesNothing() {
        // The camera stays at 0, 0 with zoom 2, where it was before any move.
        assertCamera(0, 0, 2, search(""));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
