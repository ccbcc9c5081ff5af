/*
 * Binder interface with a call that takes an IOnLocationChangeListener and a deactivate call.
 */
package app.maps.remote;

import android.os.IInterface;

public interface IActivatable extends IInterface {
    void setLocationListener(IOnLocationChangeListener provider);
    void deactivate();
}
