/*
 * Binder callback that receives the map delegate, which OnMapReadyCallbackStub may pass as null.
 */
package app.maps.remote;

import android.os.IInterface;

public interface IOnMapReadyCallback extends IInterface {
    void onMapReady(IGoogleMapDelegate googleMapDelegate);
}
