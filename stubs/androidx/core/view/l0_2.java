// Stand-in for AndroidX's MotionEvent helper under its short name: hands on to MotionEvent.
package androidx.core.view;

import android.view.MotionEvent;

public class l0_2 {
    /** The action of the event, without its pointer index. */
    public static int a(MotionEvent event) {
        return event.getActionMasked();
    }
}
