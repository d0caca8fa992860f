/*
 * Exercises MapsActivity's screen through its views: the first-run popup, drawing paths and areas
 * by dragging, unit and map-type choices, the coordinates label, delete-all and keyboard hiding.
 * Each test starts a fresh activity through the base class. Results are read from the text views
 * and from the map object's recorded listeners, polylines, polygons and markers.
 */
package com.brarenia.position.distance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;

import com.brarenia.distance.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.text.NumberFormat;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

public class MapsActivityTest extends MapsActivityTestBase {
    /**
     * Expected numbers are formatted with US digits and separators, which is how the label is
     * expected to print them.
     */
    private static final NumberFormat US = NumberFormat.getNumberInstance(Locale.US);

    @Test
    public void startShowsFirstRunPopupUntilDontShowAgain() {
        start();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(popup.isShowing());
        assertEquals("Don't show this again", popup.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
        assertEquals(activity.getString(R.string.chartempty),
                ((LineChart) activity.findViewById(R.id.chart)).getNoDataText());
        assertEquals("0 m", text(R.id.textView));

        // The negative button stores the opt-out, so a second start shows no dialog.
        popup.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Clearing the recorded dialogs lets getLatestAlertDialog return null when the second
        // start shows nothing.
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void mapReadyInMoveModeIgnoresDrags() {
        start();
        GoogleMap map = map();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
        // All four camera listeners are registered once the map is ready.
        assertNotNull(map.moveListener);
        assertNotNull(map.moveStartedListener);
        assertNotNull(map.moveCanceledListener);
        assertNotNull(map.idleListener);

        // In the default segment a drag adds no path points, and the label stays at 0 m.
        drag(50, 200, 150, 200, 250, 300);
        assertTrue(activity.pathPoints.isEmpty());
        assertEquals("0 m", text(R.id.textView));
    }

    @Test
    public void drawnPathShowsItsLengthInTheChosenUnit() {
        start();
        // Segment 1 turns on drawing. Four touch points (one down, three moves) become three path
        // points joined by two polylines.
        clickSegment(R.id.segmentedButtonGroup, 1);
        drag(60, 200, 160, 200, 260, 200, 260, 300);
        assertEquals(3, activity.pathPoints.size());
        assertEquals(2, map().polylines.size());
        double meters = activity.computePathLength();
        assertTrue(meters > 0);
        // The label is roundTo(length, 2) in US format plus the unit. Spinner position 1 divides
        // the metres by 1000 for km.
        assertEquals(US.format(MapsActivity.roundTo(meters, 2)) + " m", text(R.id.textView));

        ((Spinner) activity.findViewById(R.id.spinner1)).setSelection(1);
        idle();
        assertEquals(US.format(MapsActivity.roundTo(meters / 1000, 2)) + " km", text(R.id.textView));
    }

    @Test
    public void areaModeSwapsUnitsAndShowsTheShapesArea() {
        start();
        clickSegment(R.id.segmentedButtonGroup, 1);
        // Three touch points leave two path points, and switching to area mode keeps them.
        drag(60, 150, 260, 150, 260, 350);
        clickSegment(R.id.segmentedButtonGroupDistance, 1);
        Spinner units = (Spinner) activity.findViewById(R.id.spinner1);
        // Area mode swaps the spinner to 20 area units and resets it to position 0.
        assertEquals(20, units.getAdapter().getCount());
        assertEquals(0, units.getSelectedItemPosition());
        assertEquals(2, activity.pathPoints.size());

        // A third point closes a shape, giving one polygon and a nonzero label in m².
        drag(260, 350, 60, 350);
        assertEquals(3, activity.pathPoints.size());
        assertEquals(1, map().polygons.size());
        assertTrue(text(R.id.textView), text(R.id.textView).endsWith(" m²"));
        assertFalse(text(R.id.textView).startsWith("0 "));

        // Back in length mode the spinner has 6 units again, and all three points are kept.
        clickSegment(R.id.segmentedButtonGroupDistance, 0);
        assertEquals(6, units.getAdapter().getCount());
        assertEquals(3, activity.pathPoints.size());
    }

    @Test
    public void mapTypeDialogChecksCurrentTypeAndSetsThePickedOne() {
        start();
        GoogleMap map = map();
        click(R.id.buttonType);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog opens with item 0 checked for the normal map type, and picking item 1 sets
        // satellite.
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog).clickOnItem(1);
        idle();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
    }

    @Test
    public void cameraMoveWritesTheCentreIntoTheCoordinatesLabel() {
        start();
        map().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(13.75, 100.5)));
        // Both sides use %f in the default locale, so the strings match whatever separator that
        // locale uses.
        assertEquals(String.format("Lat: %f Lng: %f", 13.75, 100.5), text(R.id.cordlabel));
    }

    @Test
    public void deleteAllClearsEverythingAfterConfirming() {
        start();
        clickSegment(R.id.segmentedButtonGroup, 1);
        drag(60, 200, 160, 200);
        click(R.id.delAll);
        // delAll opens an AppCompat dialog, not a framework one, so it is found through
        // ShadowDialog rather than ShadowAlertDialog.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.pathPoints.isEmpty());
        assertTrue(map().polylines.isEmpty());
        assertEquals("0 m", text(R.id.textView));
    }

    @Test
    public void touchOutsideTheSearchFieldHidesTheKeyboard() {
        start();
        EditText search = (EditText) activity.findViewById(R.id.editText);
        InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        ShadowInputMethodManager shadowInput = shadowOf(input);
        int[] at = new int[2];
        search.getLocationOnScreen(at);

        input.showSoftInput(search, 0);
        // A tap inside the field leaves the keyboard up, while a tap 200 pixels below the field's
        // bottom edge hides it.
        touch(at[0] + 5, at[1] + 5);
        assertTrue(shadowInput.isSoftInputVisible());

        touch(at[0] + 5, at[1] + search.getHeight() + 200);
        assertFalse(shadowInput.isSoftInputVisible());
    }

    /**
     * Only a down event is sent, and it goes through the activity rather than a view, so the
     * activity's own dispatchTouchEvent sees it first.
     */
    private void touch(int x, int y) {
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        idle();
    }
}
