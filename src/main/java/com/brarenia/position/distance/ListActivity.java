/*
 * Lists the saved names and, when a row is tapped, returns the matching saved coordinates and mode
 * to the caller, then closes. All four lists are read once in onCreate and indexed by the tapped
 * position, so they must keep the same length and order.
 */
package com.brarenia.position.distance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.brarenia.distance.R;

import java.util.ArrayList;

/**
 * The saved places: the names of the four parallel saved lists. Picking entry i returns RESULT_OK
 * with its lat and lon strings, activemarker i and its mode as an int, which
 * MapsActivity.onActivityResult reads.
 */
public class ListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_list);
        // These lists are read once and captured by the listener, so changes saved while this
        // screen is open are not seen.
        final ArrayList latitudes = MapsActivity.loadStringList(this, "listlat");
        final ArrayList longitudes = MapsActivity.loadStringList(this, "listlon");
        final ArrayList modes = MapsActivity.loadStringList(this, "listmode");

        ListView list = (ListView) findViewById(R.id.list);
        // Row i shows entry i of liststring; the other three lists need at least as many entries,
        // or get(position) throws IndexOutOfBoundsException on the tap.
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                MapsActivity.loadStringList(this, "liststring")));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent result = new Intent();
                result.putExtra("lat", (String) latitudes.get(position));
                result.putExtra("lon", (String) longitudes.get(position));
                // activemarker is the row index itself, the same index used in all four lists.
                result.putExtra("activemarker", position);
                // The mode is stored as text and parsed here; non-numeric text throws
                // NumberFormatException when the row is tapped.
                result.putExtra("mode", Integer.parseInt((String) modes.get(position)));
                setResult(RESULT_OK, result);
                finish();
            }
        });
    }
}
