/*
 * Shared harness for the MapsActivity tests. start runs the activity to resumed, and every helper
 * idles the main looper afterwards, so posted work has finished before any assertion. controller
 * and activity hold the latest started instance, and each start replaces them.
 */
package com.brarenia.position.distance;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;

import com.brarenia.distance.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts MapsActivity as the host does, and touches it as a person would. */
@RunWith(RobolectricTestRunner.class)
public abstract class MapsActivityTestBase {
    ActivityController<MapsActivity> controller;
    MapsActivity activity;

    /**
     * setup() runs create, start and resume; the extra idle then runs whatever those steps posted.
     */
    MapsActivity start() {
        controller = Robolectric.buildActivity(MapsActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The callback may be posted to the main looper, so idle() runs it before map[0] is read. The
     * one-element array lets the lambda assign the result.
     */
    GoogleMap map() {
        final GoogleMap[] map = new GoogleMap[1];
        ((MySupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(ready -> map[0] = ready);
        idle();
        return map[0];
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    void clickSegment(int groupId, int position) {
        ((ViewGroup) activity.findViewById(groupId)).getChildAt(position).performClick();
        idle();
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A finger put down on the map's view at the first point, moved through the others, lifted. */
    void drag(int... xy) {
        // Events go to the fragment's root view, which is the MapTouchWrapper, so its drag
        // listener sees every move.
        View mapView = activity.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair is the down point and every later pair is a move, all with one
            // timestamp. xy must have an even, nonzero length.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, xy[i], xy[i + 1], 0));
        }
        // The up event repeats the last point.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP,
                xy[xy.length - 2], xy[xy.length - 1], 0));
        idle();
    }
}
