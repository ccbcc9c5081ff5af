/*
 * Binder callback for a my-location button click; the boolean is sent back in the reply.
 */
package app.maps.remote;

import android.os.IInterface;

public interface IOnMyLocationButtonClickListener extends IInterface {
    boolean onMyLocationButtonClick();
}
