// Stand-in for the maps library's UI settings: which gestures the map's view answers.
package com.google.android.gms.maps;

public class UiSettings {
    public boolean scrollGesturesEnabled = true;
    public boolean zoomGesturesEnabled = true;

    public void setScrollGesturesEnabled(boolean enabled) {
        this.scrollGesturesEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        this.zoomGesturesEnabled = enabled;
    }
}
