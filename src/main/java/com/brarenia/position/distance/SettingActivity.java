/*
 * Binds two checkboxes and a spinner to the default shared preferences. Each control loads its
 * stored value in onCreate and writes back with apply() on every change.
 */
package com.brarenia.position.distance;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.brarenia.distance.R;

/**
 * The settings that MapsActivity reads from the default shared preferences, each saved as it
 * changes: "urlgooglemap" (a maps link when sharing), "Crosshair" (shown on resume) and
 * "DefaultMode" (a long, the length unit selected at start). No result is returned.
 */
public class SettingActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate before bindCheckBox or any listener runs, since all of them read it.
     */
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // urlgooglemap is off and Crosshair is on until a value is stored.
        bindCheckBox(R.id.urlgooglemap, "urlgooglemap", false);
        bindCheckBox(R.id.crosshair, "Crosshair", true);

        Spinner defaultMode = (Spinner) findViewById(R.id.defaultmode);
        // DefaultMode falls back to position 0, and the stored long is cast back to an int index.
        defaultMode.setSelection((int) prefs.getLong("DefaultMode", 0));
        defaultMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // putLong keeps the type that getLong above expects. An int stored under this key
                // would make getLong throw ClassCastException.
                prefs.edit().putLong("DefaultMode", pos).apply();
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * The box is set from key, or from defaultValue when the key is absent, before the listener is
     * attached, so this initial setChecked writes nothing.
     */
    private void bindCheckBox(int id, final String key, boolean defaultValue) {
        CheckBox checkBox = (CheckBox) findViewById(id);
        checkBox.setChecked(prefs.getBoolean(key, defaultValue));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                prefs.edit().putBoolean(key, checked).apply();
            }
        });
    }
}
