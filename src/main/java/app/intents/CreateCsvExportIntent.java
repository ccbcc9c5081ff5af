package app.intents;

import android.content.Intent;

/** Asks for a new CSV document to export the places into. */
public class CreateCsvExportIntent extends Intent {
    public CreateCsvExportIntent() {
        super(ACTION_CREATE_DOCUMENT);
        addCategory(CATEGORY_OPENABLE);
        setType("text/csv");
        putExtra(EXTRA_TITLE, "places.csv");
    }
}
