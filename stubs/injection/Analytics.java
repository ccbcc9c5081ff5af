/* Stand-in for the analytics service, which is not rebuilt here. */
package injection;

import android.content.Context;

/** The app only holds it; it records and sends nothing. */
public class Analytics {
    public Analytics(Context context) {
    }
}
