/*
 * Carries no state: the constructor takes a context but does not keep it.
 */
package app.injection;

import android.content.Context;

public class AppModule {
    public AppModule(Context context) {}
}
