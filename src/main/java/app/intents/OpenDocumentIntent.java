package app.intents;

import android.content.Intent;

/** Asks for a backup document to restore the places from. */
public class OpenDocumentIntent extends Intent {
    public OpenDocumentIntent() {
        super(ACTION_OPEN_DOCUMENT);
        addCategory(CATEGORY_OPENABLE);
        setType("*/*");
    }
}
