package app.maps.remote;

import android.os.Parcel;

public abstract class OnMarkerDragListenerStub extends w1.c_2 implements IOnMarkerDragListener {

    public OnMarkerDragListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    @Override
    protected final boolean e(int iCode, Parcel data, Parcel reply, int iFlags) {
        // Codes 1, 2 and 3 map to drag start, drag end and drag. Any other code returns false
        // without writing a reply.
        switch (iCode) {
        case 1: {
            w1.b_2 marker = w1.i_2.f(data.readStrongBinder());
            w1.d_2.b(data);
            this.onMarkerDragStart(marker);
            break;
        }
        case 2: {
            w1.b_2 marker = w1.i_2.f(data.readStrongBinder());
            w1.d_2.b(data);
            this.onMarkerDragEnd(marker);
            break;
        }
        case 3: {
            w1.b_2 marker = w1.i_2.f(data.readStrongBinder());
            w1.d_2.b(data);
            this.onMarkerDrag(marker);
            break;
        }
        default:
            return false;
        }

        reply.writeNoException();
        return true;
    }
}
