package com.cylezo.mygpslocation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

/**
 * The map fragment of the Map tab. Its view sits in a TouchInterceptLayout, so the tab hears of
 * every touch on the map.
 */
public class MySupportMapFragment extends SupportMapFragment {
    private TouchInterceptLayout.TouchListener touchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TouchInterceptLayout layout = new TouchInterceptLayout(inflater.getContext());
        layout.addView(super.onCreateView(inflater, layout, savedInstanceState));
        layout.setTouchListener(touchListener);
        return layout;
    }

    /** Kept for the views to come, and handed to the current one. */
    void setTouchListener(TouchInterceptLayout.TouchListener listener) {
        touchListener = listener;
        if (getView() != null) {
            ((TouchInterceptLayout) getView()).setTouchListener(listener);
        }
    }
}
