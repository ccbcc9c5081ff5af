package app.intents;

import android.content.Intent;

/** Asks for a new gzip document to write a backup of the places into. */
public class CreateGpsBackupIntent extends Intent {
    public CreateGpsBackupIntent() {
        super(ACTION_CREATE_DOCUMENT);
        addCategory(CATEGORY_OPENABLE);
        setType("application/gzip");
        putExtra(EXTRA_TITLE, "places.gz");
    }
}
