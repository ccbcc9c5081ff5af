package injection;

import android.content.Context;

/**
 * Stand-in for the analytics service, which is not rebuilt here: the app only holds it, and it
 * records and sends nothing.
 */
public class Analytics {
    public Analytics(Context context) {
    }
}
