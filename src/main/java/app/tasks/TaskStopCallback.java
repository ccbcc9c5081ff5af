/*
 * Ties task listeners to an Activity's stop event through its LifecycleFragment. getInstance
 * returns the callback already registered under the key "TaskOnStopCallback" or creates one, and
 * the constructor registers itself under that key so later lookups find it. Listeners are held
 * only by weak reference, and onStop cancels those still reachable, then empties the list.
 */
package app.tasks;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class TaskStopCallback extends LifecycleCallback {
    /**
     * Guarded by synchronizing on the list itself in both addCallback and onStop.
     */
    private final List callbacks = new ArrayList();

    private TaskStopCallback(LifecycleFragment fragment) {
        super(fragment);
        mLifecycleFragment.addCallback("TaskOnStopCallback", this);
    }

    public final void addCallback(CompletionListener completionListener) {
        synchronized (callbacks) {
            // A weak reference lets a listener be collected without staying reachable through this
            // callback.
            callbacks.add(new WeakReference(completionListener));
        }
    }

    public static TaskStopCallback getInstance(Activity activity) {
        LifecycleFragment fragment = LifecycleCallback.getFragment(activity);
        TaskStopCallback stopCallback = (TaskStopCallback) fragment.getCallbackOrNull(
                "TaskOnStopCallback",
                TaskStopCallback.class);
        if (stopCallback == null) {
            return new TaskStopCallback(fragment);
        }
        return stopCallback;
    }

    // Cancels every listener that is still alive and forgets them all.
    @Override
    public final void onStop() {
        CompletionListener listener;
        WeakReference weakReference;
        synchronized (callbacks) {
            Iterator iterator = callbacks.iterator();
            while (iterator.hasNext()) {
                weakReference = (WeakReference) iterator.next();
                listener = (CompletionListener) weakReference.get();
                if (listener != null) {
                    listener.cancel();
                }
            }
            // After a stop the list is empty, so listeners added later are cancelled only by a
            // later stop.
            callbacks.clear();
        }
    }
}
