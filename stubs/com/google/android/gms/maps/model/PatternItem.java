// Stand-in for the maps library's pattern item of a stroke: a dash, a dot or a gap.
package com.google.android.gms.maps.model;

public class PatternItem {
    /** The length in pixels; null for a dot. */
    public final Float length;

    PatternItem(Float length) {
        this.length = length;
    }
}
