/*
 * Puts the map's view inside a MapTouchWrapper, so drags over the map can be watched while the map
 * still handles them.
 */
package com.brarenia.position.distance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * The map of MapsActivity. Its view is the map's view wrapped in a MapTouchWrapper, which hands
 * every drag on the map to the listener set here.
 */
public class MySupportMapFragment extends SupportMapFragment {
    private MapTouchWrapper touchWrapper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        // The wrapper becomes the fragment's root view, so getView() returns the wrapper rather
        // than the map view.
        touchWrapper = new MapTouchWrapper(inflater.getContext());
        touchWrapper.addView(mapView);
        return touchWrapper;
    }

    /**
     * touchWrapper is assigned only in onCreateView; calling this before the view exists throws
     * NullPointerException.
     */
    public void setOnDragListener(MapTouchWrapper.OnDragListener onDragListener) {
        touchWrapper.setOnDragListener(onDragListener);
    }
}
