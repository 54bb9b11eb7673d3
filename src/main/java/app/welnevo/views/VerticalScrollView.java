/*
 * Keeps the summed horizontal and vertical travel of the current gesture in fields that persist
 * between onInterceptTouchEvent calls and are reset on each ACTION_DOWN.
 */
package app.welnevo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Scroll view that does not intercept touch gestures whose movement is mainly horizontal,
 * so that such gestures reach its children.
 */
public class VerticalScrollView extends ScrollView {

    /**
     * Position from the previous event of the gesture, used to compute each step's movement.
     */
    private float lastX, lastY;

    private float totalDeltaX, totalDeltaY;

    public VerticalScrollView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                totalDeltaX = 0;
                totalDeltaY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = event.getX();
                float curY = event.getY();
                // Absolute values are summed, so back-and-forth motion along one axis still counts
                // toward that axis.
                totalDeltaX += Math.abs(curX - lastX);
                totalDeltaY += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                // Example: moves of (10,3) then (5,4) give totals of 15 and 7, so interception is
                // refused; a tie goes on to ScrollView.
                if (totalDeltaX > totalDeltaY) {
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
