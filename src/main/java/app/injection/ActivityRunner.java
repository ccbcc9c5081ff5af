/*
 * Runs each task at once on the caller's thread and keeps no state.
 */
package app.injection;

import android.app.Activity;

public class ActivityRunner {
    public ActivityRunner(Activity context) {}
    public void runInline(Runnable task) {
        task.run();
    }
    public void release() {}
}
