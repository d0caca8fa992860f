/*
 * Lets a listener watch finger movements over the wrapped child view without consuming them.
 */
package com.brarenia.position.distance;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Wraps the map's view. Every move event of a touch reaches the OnDragListener first, then is
 * dispatched to the map as usual.
 */
public class MapTouchWrapper extends FrameLayout {

    public interface OnDragListener {
        void onDrag(MotionEvent event);
    }

    private OnDragListener onDragListener;

    public MapTouchWrapper(Context context) {
        super(context);
    }

    public void setOnDragListener(OnDragListener onDragListener) {
        this.onDragListener = onDragListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_MOVE is reported. Down and up events are not, and nothing is reported while
        // no listener is set.
        if (onDragListener != null && event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            onDragListener.onDrag(event);
        }
        // Every event is passed on, so the child still receives the moves that were already
        // reported.
        return super.dispatchTouchEvent(event);
    }
}
