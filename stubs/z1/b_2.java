/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package z1;

import com.google.android.gms.maps.model.LatLng;

/** CameraUpdateFactory. */
public final class b_2 {
    private b_2() {
    }

    /** newLatLng. */
    public static a_2 a(LatLng target) {
        return new a_2(target, null);
    }

    /** zoomTo. */
    public static a_2 b(float zoom) {
        return new a_2(null, zoom);
    }
}
