package app.maps.remote;

import android.os.IInterface;

/**
 * The callback order is set by the stub's codes, not by the declaration order here.
 */
public interface IOnMarkerDragListener extends IInterface
{
    void onMarkerDragStart(w1.b_2 marker);
    void onMarkerDrag(w1.b_2 marker);
    void onMarkerDragEnd(w1.b_2 marker);
}
