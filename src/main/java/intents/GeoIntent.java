package intents;

import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/** Opens a map or navigation app at the given point. */
public class GeoIntent extends Intent {
    public GeoIntent(double latitude, double longitude) {
        super(ACTION_VIEW, Uri.parse(String.format(Locale.US, "geo:%1$.6f,%2$.6f?q=%1$.6f,%2$.6f",
                latitude, longitude)));
    }
}
