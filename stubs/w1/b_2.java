/* Stand-in for the Google Maps library, which needs Google Play services and cannot run here. */
package w1;

import android.os.IInterface;

/** The remote side of a marker. */
public interface b_2 extends IInterface {
}
