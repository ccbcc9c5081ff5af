/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package com.google.android.gms.maps;

import android.location.Location;

/** Activated with the listener that takes its fixes. */
public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
