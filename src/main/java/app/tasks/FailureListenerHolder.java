/*
 * Adapts an OnFailureListener. onComplete posts a FailureNotifier to the executor only for a task
 * that is neither successful nor cancelled, and only while cancel has not cleared the listener.
 * The lock and static accessors let the notifier recheck the listener before calling it.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class FailureListenerHolder implements CompletionListener {
    private final Executor executor;
    private OnFailureListener listener;
    private final Object lock = new Object();

    public FailureListenerHolder(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void cancel() {
        synchronized (this.lock) {
            this.listener = null;
        }
    }

    @Override
    public final void onComplete(Task task) {
        // A successful or cancelled task is ignored here, so nothing is posted.
        if (!task.isSuccessful() && !task.isCanceled()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new FailureNotifier(this, task));
        }
    }

    static OnFailureListener getListener(FailureListenerHolder holder) {
        return holder.listener;
    }

    static Object getLock(FailureListenerHolder holder) {
        return holder.lock;
    }
}
