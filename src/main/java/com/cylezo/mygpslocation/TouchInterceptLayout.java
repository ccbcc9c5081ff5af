/*
 * Wraps child views in a FrameLayout that reports every touch event to an optional listener. It
 * also asks its parent not to intercept, so a scrolling ancestor does not take over gestures that
 * start inside it.
 */
package com.cylezo.mygpslocation;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

class TouchInterceptLayout extends FrameLayout {
    public interface TouchListener {
        void onTouch();
    }

    private TouchListener touchListener;

    TouchInterceptLayout(Context context) {
        super(context);
    }

    void setTouchListener(TouchListener listener) {
        touchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            // Fires for every dispatched event (down, move and up alike), not once per gesture.
            touchListener.onTouch();
        }

        // Has to be requested on each dispatch, because the flag resets when a new gesture begins.
        getParent().requestDisallowInterceptTouchEvent(true);

        // Children still get the event, and the return value is theirs.
        return super.dispatchTouchEvent(event);
    }
}
