/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package z1;

import com.google.android.gms.maps.model.LatLng;

/** CameraUpdate: a new target, a new zoom, or both; null leaves that part as it is. */
public final class a_2 {
    final LatLng target;
    final Float zoom;

    a_2(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
