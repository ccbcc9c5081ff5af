/*
 * Decodes marker-drag transactions into calls on the subclass. Each handled code reads one marker
 * binder and turns it into an IMarkerDelegate through MarkerDelegates.asInterface. It then calls
 * the matching drag callback. A success reply is written after the callback returns.
 */
package app.maps.remote;

import android.os.Parcel;

import com.google.android.gms.internal.maps.ParcelCodec;
import com.google.android.gms.internal.maps.RemoteStub;
import com.google.android.gms.maps.model.internal.IMarkerDelegate;
import com.google.android.gms.maps.model.internal.MarkerDelegates;

public abstract class OnMarkerDragListenerStub extends RemoteStub implements IOnMarkerDragListener {

    public OnMarkerDragListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
        case 1: {
            IMarkerDelegate marker = MarkerDelegates.asInterface(data.readStrongBinder());
            ParcelCodec.enforceNoDataAvail(data);
            this.onMarkerDragStart(marker);
            break;
        }
        // Code 2 is drag end and code 3 is drag progress, not the order the interface declares
        // them; swapping these cases would send events to the wrong callback.
        case 2: {
            IMarkerDelegate marker = MarkerDelegates.asInterface(data.readStrongBinder());
            ParcelCodec.enforceNoDataAvail(data);
            this.onMarkerDragEnd(marker);
            break;
        }
        case 3: {
            IMarkerDelegate marker = MarkerDelegates.asInterface(data.readStrongBinder());
            ParcelCodec.enforceNoDataAvail(data);
            this.onMarkerDrag(marker);
            break;
        }
        // Unknown codes return false and write no reply.
        default:
            return false;
        }

        // Reached only after one of the three cases ran its callback without throwing.
        reply.writeNoException();
        return true;
    }
}
