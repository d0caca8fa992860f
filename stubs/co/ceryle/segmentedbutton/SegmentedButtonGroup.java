// Small replacement for the segmented button widget library: a horizontal row of its child
// buttons, one of them selected. A click on a child selects it and tells the listener.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {
    /** Told the position of a clicked button. */
    public interface OnClickedButtonListener {
        void onClickedButton(int position);
    }

    /**
     * These selection colours are fixed and the layout attributes go unread, unlike the library,
     * whose colours come from the group's attributes.
     */
    private static final int SELECTED = 0xFF1565C0;
    private static final int UNSELECTED = 0xFFE0E0E0;

    private OnClickedButtonListener listener;

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        final int position = indexOfChild(child);
        child.setOnClickListener(v -> {
            setPosition(position, 0);
            if (listener != null) {
                listener.onClickedButton(position);
            }
        });
        setPosition(0, 0);
    }

    public void setOnClickedButtonListener(OnClickedButtonListener listener) {
        this.listener = listener;
    }

    /** Selects a position without telling the listener; the duration of the animation is unused. */
    public void setPosition(int position, int duration) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(i == position);
            child.setBackgroundColor(i == position ? SELECTED : UNSELECTED);
            if (child instanceof Button) {
                ((Button) child).setTextColor(i == position ? Color.WHITE : Color.BLACK);
            }
        }
    }
}
