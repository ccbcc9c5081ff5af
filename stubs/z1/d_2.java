/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package z1;

import android.location.Location;

/** LocationSource: a activates it with the listener that takes its fixes. */
public interface d_2 {
    void a(a_2 listener);

    void deactivate();

    /** OnLocationChangedListener. */
    interface a_2 {
        void onLocationChanged(Location location);
    }
}
