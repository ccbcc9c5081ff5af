/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package com.google.android.gms.maps.model.internal;

import android.os.IInterface;

/** The remote side of a marker. */
public interface IMarkerDelegate extends IInterface {
}
