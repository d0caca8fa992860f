// Stand-in for the maps library's dash pattern item.
package com.google.android.gms.maps.model;

public class Dash extends PatternItem {
    public Dash(float length) {
        super(length);
    }
}
