/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A new target, a new zoom, or both; null leaves that part as it is. */
public final class CameraUpdate {
    final LatLng target;
    final Float zoom;

    CameraUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
