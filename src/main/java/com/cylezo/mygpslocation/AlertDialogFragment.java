/*
 * Builds a dialog fragment whose onCreateDialog returns a plain AlertDialog made from the
 * fragment's context, with no title, message or buttons set on it.
 */
package com.cylezo.mygpslocation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class AlertDialogFragment extends DialogFragment {
    static AlertDialogFragment fromIntent(Intent intent) {
        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The builder needs a context, so this runs only while the fragment is attached; create()
        // returns the dialog without showing it, and the DialogFragment shows it.
        AlertDialog dialog = new AlertDialog.Builder(getContext()).create();


        return dialog;
    }
}
