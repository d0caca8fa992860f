// Stand-in for the maps library's dot pattern item.
package com.google.android.gms.maps.model;

public class Dot extends PatternItem {
    public Dot() {
        super(null);
    }
}
