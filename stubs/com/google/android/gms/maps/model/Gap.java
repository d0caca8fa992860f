// Stand-in for the maps library's gap pattern item.
package com.google.android.gms.maps.model;

public class Gap extends PatternItem {
    public Gap(float length) {
        super(length);
    }
}
