/*
 * Checks MapsActivity's calculations on instances made with new and never launched: path length,
 * area, unit conversion, rounding, and the string lists kept in default shared preferences.
 */
package com.brarenia.position.distance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MeasureRulesTest extends MapsActivityTestBase {

    /**
     * Each pair of numbers becomes a LatLng in order; pathPoints is the only field set, and it is
     * all the compute methods need here.
     */
    private static MapsActivity withPoints(double... latLon) {
        MapsActivity maps = new MapsActivity();
        maps.pathPoints = new ArrayList();
        for (int i = 0; i < latLon.length; i += 2) {
            maps.pathPoints.add(new LatLng(latLon[i], latLon[i + 1]));
        }
        return maps;
    }

    @Test
    public void lengthAndAreaOfKnownPoints() {
        // One degree of longitude on the equator is about 111319.5 m, so two such steps double it.
        // A single point has zero length.
        assertEquals(111319.5, withPoints(0, 0, 0, 1).computePathLength(), 1);
        assertEquals(2 * 111319.5, withPoints(0, 0, 0, 1, 0, 2).computePathLength(), 2);
        assertEquals(0.0, withPoints(0, 0).computePathLength(), 0);

        // A one-degree square at the equator gives about 1.2391e10 m². Both winding orders give
        // the same positive area, and two points enclose none.
        assertEquals(1.2391e10, withPoints(0, 0, 0, 1, 1, 1, 1, 0).computeAreaSquareMeters(), 1e7);
        assertEquals(1.2391e10, withPoints(0, 0, 1, 0, 1, 1, 0, 1).computeAreaSquareMeters(), 1e7);
        assertEquals(0.0, withPoints(0, 0, 0, 1).computeAreaSquareMeters(), 0);
    }

    @Test
    public void unitConversionsAndRounding() {
        MapsActivity maps = new MapsActivity();
        // 1852 m gives 1.85 km at index 1 and 6076.12 ft at index 2, both already rounded to two
        // places. Index 5 gives exactly 1.0, and index 6, past the six length units, gives 0.
        assertEquals(1.85, maps.convertLengthUnit(1, 1852.0), 0);
        assertEquals(1.0, maps.convertLengthUnit(5, 1852.0), 0);
        assertEquals(6076.12, maps.convertLengthUnit(2, 1852.0), 0);
        assertEquals(0.0, maps.convertLengthUnit(6, 1852.0), 0);
        // Area results are rounded as well: 25000 gives 0.03 at index 1 and 2.5 at index 7. Index
        // 20, past the 20 area units, gives 0.
        assertEquals(0.03, maps.convertAreaUnit(1, 25000.0), 0);
        assertEquals(2.5, maps.convertAreaUnit(7, 25000.0), 0);
        assertEquals(0.0, maps.convertAreaUnit(20, 25000.0), 0);

        // 0.125 becomes 0.13, so ties round upward. A negative number of places throws
        // IllegalArgumentException.
        assertEquals(0.13, MapsActivity.roundTo(0.125, 2), 0);
        assertEquals(3.14, MapsActivity.roundTo(3.14159, 2), 0);
        assertThrows(IllegalArgumentException.class, () -> MapsActivity.roundTo(1, -1));
    }

    @Test
    public void savedListsReadBackAndBadOnesReadEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        MapsActivity.saveStringList(context, "listlat", new ArrayList(Arrays.asList("13.75", "48.85")));
        assertEquals(Arrays.asList("13.75", "48.85"), MapsActivity.loadStringList(context, "listlat"));

        // Saving an empty list removes the key instead of storing an empty value.
        MapsActivity.saveStringList(context, "listlat", new ArrayList());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).contains("listlat"));
        assertTrue(MapsActivity.loadStringList(context, "listlat").isEmpty());

        // A value that cannot be parsed loads as an empty list rather than throwing.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("listlat", "[oops").commit();
        assertTrue(MapsActivity.loadStringList(context, "listlat").isEmpty());
    }
}
