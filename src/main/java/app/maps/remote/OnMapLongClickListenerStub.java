/*
 * Receives long-click transactions from the remote map and calls the subclass's onMapLongClick
 * with the decoded LatLng.
 */
package app.maps.remote;

import android.os.Parcel;

import com.google.android.gms.internal.maps.ParcelCodec;
import com.google.android.gms.internal.maps.RemoteStub;
import com.google.android.gms.maps.model.LatLng;

public abstract class OnMapLongClickListenerStub extends RemoteStub implements IOnMapLongClickListener {

    public OnMapLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only code 1 is handled; any other code returns false without reading data.
        if (code != 1)
            return false;

        // The LatLng is rebuilt through its CREATOR in the order the sender wrote it.
        LatLng position = ParcelCodec.createParcelable(data, LatLng.CREATOR);
        ParcelCodec.enforceNoDataAvail(data);
        this.onMapLongClick(position);
        // Written only after onMapLongClick returns; if the callback throws, no success header is
        // written.
        reply.writeNoException();
        return true;
    }
}
