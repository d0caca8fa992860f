// Stand-in for the maps library's polyline.
package com.google.android.gms.maps.model;

import java.util.List;

public class Polyline {
    public final List<LatLng> points;
    public int color;
    public Object tag;
    public float width;

    /**
     * Colour and width start at zero, not the library's black 10-pixel line.
     */
    public Polyline(PolylineOptions options) {
        this.points = options.points;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setWidth(float width) {
        this.width = width;
    }
}
