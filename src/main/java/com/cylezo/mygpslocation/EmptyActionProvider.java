package com.cylezo.mygpslocation;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.e1_2;

/**
 * Action provider that supplies no action view.
 */
class EmptyActionProvider extends e1_2 {

    /**
     * Only passes the context on. It holds no state of its own.
     */
    EmptyActionProvider(final Context context) {
        super(context);
    }

    @Override
    public View c() {
        return null;
    }
}
