/*
 * Binder callback for the start, progress and end of a marker drag, each given the dragged
 * IMarkerDelegate.
 */
package app.maps.remote;

import android.os.IInterface;

import com.google.android.gms.maps.model.internal.IMarkerDelegate;

public interface IOnMarkerDragListener extends IInterface
{
    void onMarkerDragStart(IMarkerDelegate marker);
    void onMarkerDrag(IMarkerDelegate marker);
    void onMarkerDragEnd(IMarkerDelegate marker);
}
