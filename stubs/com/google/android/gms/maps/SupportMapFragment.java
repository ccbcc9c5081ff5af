/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the map as a plain view of one colour. Its map exists while its view does, and every
 * callback given to a2 receives it once it exists.
 */
public class SupportMapFragment extends Fragment {
    private final List<z1.f_2> callbacks = new ArrayList<>();
    private View mapView;
    private z1.c_2 map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapView = new View(inflater.getContext());
        return mapView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        map = new z1.c_2(mapView);
        for (z1.f_2 callback : callbacks) {
            callback.l(map);
        }
        callbacks.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        map = null;
        mapView = null;
    }

    /** getMapAsync. */
    public void a2(z1.f_2 callback) {
        if (map != null) {
            callback.l(map);
        } else {
            callbacks.add(callback);
        }
    }
}
