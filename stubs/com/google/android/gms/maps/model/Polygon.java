// Stand-in for the maps library's polygon.
package com.google.android.gms.maps.model;

import java.util.List;

public class Polygon {
    public final List<LatLng> points;
    public final int fillColor;
    public int strokeColor;
    public float strokeWidth;
    public Object tag;

    /**
     * Stroke colour and width start at zero, not the library's black 10-pixel stroke.
     */
    public Polygon(PolygonOptions options) {
        this.points = options.points;
        this.fillColor = options.fillColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }
}
