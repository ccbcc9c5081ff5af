package app.intents;

import android.content.Intent;

/**
 * Asks the companion app for its places; the answer carries them under "data". MainActivity
 * answers the same request when another app sends it.
 */
public class ImportRequestIntent extends Intent {
    public static final String ACTION = "com.cylezo.mygpslocation.action.IMPORT_REQUEST";

    public static final String COMPANION_PACKAGE = "com.cylezo.mygpslocation";

    public ImportRequestIntent() {
        super(ACTION);
        setPackage(COMPANION_PACKAGE);
    }
}
