/*
 * Binder callback that receives the LatLng of a long click on the map.
 */
package app.maps.remote;

import android.os.IInterface;

import com.google.android.gms.maps.model.LatLng;

public interface IOnMapLongClickListener extends IInterface {
    void onMapLongClick(LatLng position);
}
