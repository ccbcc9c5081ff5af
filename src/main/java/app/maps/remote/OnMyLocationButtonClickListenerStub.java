/*
 * Answers the my-location button transaction by calling the subclass and sending its boolean back
 * in the reply.
 */
package app.maps.remote;

import android.os.Parcel;

import com.google.android.gms.internal.maps.ParcelCodec;
import com.google.android.gms.internal.maps.RemoteStub;

public abstract class OnMyLocationButtonClickListenerStub
        extends RemoteStub implements IOnMyLocationButtonClickListener {

    public OnMyLocationButtonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Only code 1 is handled; the request carries no arguments to read.
        if (code != 1)
            return false;

        boolean clicked = onMyLocationButtonClick();
        // The no-exception header goes first and the boolean after it, the order in which the
        // caller reads the reply.
        reply.writeNoException();
        ParcelCodec.writeBoolean(reply, clicked);
        return true;
    }
}
