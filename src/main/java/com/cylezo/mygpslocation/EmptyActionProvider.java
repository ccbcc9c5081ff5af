/*
 * Extends the AndroidX ActionProvider with only the context constructor and an onCreateActionView
 * override that returns null.
 */
package com.cylezo.mygpslocation;

import android.content.Context;
import android.view.View;

import androidx.core.view.ActionProvider;

/**
 * Action provider that supplies no action view.
 */
class EmptyActionProvider extends ActionProvider {

    EmptyActionProvider(final Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        return null;
    }
}
