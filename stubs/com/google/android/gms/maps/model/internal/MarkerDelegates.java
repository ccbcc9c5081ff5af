/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package com.google.android.gms.maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.maps.RemoteProxy;

/** Turns a marker's binder into its interface. */
public final class MarkerDelegates {
    private static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    private MarkerDelegates() {
    }

    public static IMarkerDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof IMarkerDelegate) {
            return (IMarkerDelegate) local;
        }
        return new Proxy(binder);
    }

    private static final class Proxy extends RemoteProxy implements IMarkerDelegate {
        Proxy(IBinder binder) {
            super(binder, DESCRIPTOR);
        }
    }
}
