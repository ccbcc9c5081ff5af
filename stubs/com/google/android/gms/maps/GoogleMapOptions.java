/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package com.google.android.gms.maps;

/** Options of a map fragment; none are kept. */
public final class GoogleMapOptions {
}
