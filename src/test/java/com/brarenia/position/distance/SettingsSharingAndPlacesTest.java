/*
 * Follows MapsActivity's hand-offs to other screens: opening SettingActivity and seeing its
 * changes after resume or a new start, sharing the result through a chooser, and taking back a
 * place picked in ListActivity. The other activities are built from the intents MapsActivity
 * produced. Results come back through a direct call to onActivityResult.
 */
package com.brarenia.position.distance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import com.brarenia.distance.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class SettingsSharingAndPlacesTest extends MapsActivityTestBase {

    @Test
    public void settingsOpenAndTheirChangesReachMapsActivity() {
        start();
        click(R.id.setting);
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), opened.intent.getComponent().getClassName());
        // Settings is opened for a result with request code 1.
        assertEquals(1, opened.requestCode);

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, opened.intent).setup().get();
        // One click turns the crosshair off, since it defaults to on. Spinner position 2 is saved
        // as DefaultMode.
        settings.findViewById(R.id.crosshair).performClick();
        ((Spinner) settings.findViewById(R.id.defaultmode)).setSelection(2);
        idle();
        // A resume alone is enough to hide the crosshair, while the new default unit is checked
        // after a fresh start.
        controller.pause().stop().restart().start().resume();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.crossair).getVisibility());

        start();
        assertEquals(2, ((Spinner) activity.findViewById(R.id.spinner1)).getSelectedItemPosition());
        // Length unit position 2 is feet, so an empty measure reads 0 ft.
        assertEquals("0 ft", text(R.id.textView));
    }

    private Intent shared() {
        // Sharing opens a chooser, and its EXTRA_INTENT holds the actual send.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void shareSendsTheResultWithTheMapLinkWhenSetAndLongPressSendsTheText() {
        start();
        click(R.id.buttonShare);
        // With urlgooglemap off, only the label text is shared.
        assertEquals("0 m", shared().getStringExtra(Intent.EXTRA_TEXT));

        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("urlgooglemap", true).commit();
        map().moveCamera(CameraUpdateFactory.newLatLng(new com.google.android.gms.maps.model.LatLng(13.75, 100.5)));
        click(R.id.buttonShare);
        // With urlgooglemap on, a maps query for the camera centre is added after a space, here
        // 13.75,100.5.
        assertEquals("0 m https://maps.google.com?q=13.75,100.5", shared().getStringExtra(Intent.EXTRA_TEXT));

        // A long press on the label also shares, putting the label text in both text and subject,
        // with no link even while urlgooglemap is on.
        assertTrue(activity.findViewById(R.id.textView).performLongClick());
        Intent text = shared();
        assertEquals("0 m", text.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("0 m", text.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void pickedSavedPlaceIsShownOnTheMap() {
        start();
        // The four lists are written index-aligned, so entry 1 is Paris at 48.85, 2.35 in mode 1.
        MapsActivity.saveStringList(activity, "listlat", new ArrayList(Arrays.asList("13.75", "48.85")));
        MapsActivity.saveStringList(activity, "listlon", new ArrayList(Arrays.asList("100.5", "2.35")));
        MapsActivity.saveStringList(activity, "liststring", new ArrayList(Arrays.asList("Home", "Paris")));
        MapsActivity.saveStringList(activity, "listmode", new ArrayList(Arrays.asList("0", "1")));

        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();
        ListView places = (ListView) list.findViewById(R.id.list);
        assertEquals(2, places.getCount());
        assertEquals("Paris", places.getItemAtPosition(1));
        // Clicking row 1 returns its lat and lon strings, marker index 1 and mode 1, then finishes
        // the list.
        places.performItemClick(null, 1, 1);
        assertTrue(list.isFinishing());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals("48.85", result.getStringExtra("lat"));
        assertEquals("2.35", result.getStringExtra("lon"));
        assertEquals(1, result.getIntExtra("activemarker", -1));
        assertEquals(1, result.getIntExtra("mode", -1));

        GoogleMap map = map();
        // The result arrives between pause and resume, as it does when the list screen returns.
        controller.pause();
        activity.onActivityResult(1, Activity.RESULT_OK, result);
        controller.resume();
        idle();
        // The camera moves to the place at zoom 13, and mode 1 selects km, so the empty measure
        // reads 0 km. Marker 1 of the two saved places has its info window shown.
        assertEquals(48.85, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(13f, map.getCameraPosition().zoom, 0f);
        assertEquals(1, ((Spinner) activity.findViewById(R.id.spinner1)).getSelectedItemPosition());
        assertEquals(2, map.markers.size());
        assertTrue(map.markers.get(1).infoWindowShown);
        assertEquals("0 km", text(R.id.textView));
    }
}
