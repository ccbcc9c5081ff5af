/*
 * Adapts an OnCompleteListener to the CompletionListener contract. onComplete posts a
 * CompleteNotifier to the given executor for any finished task, whatever its outcome. cancel
 * clears the listener under the shared lock, and the static accessors let the notifier recheck it
 * under that same lock before calling it.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class CompleteListenerHolder implements CompletionListener {
    private final Executor executor;
    private OnCompleteListener listener;
    private final Object lock = new Object();

    public CompleteListenerHolder(Executor executor, OnCompleteListener listener) {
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
        synchronized (this.lock) {
            // A cancelled holder posts nothing; a cancel after this check is caught by the
            // notifier's own recheck.
            if (this.listener == null) {
                return;
            }
        }
        this.executor.execute(new CompleteNotifier(this, task));
    }

    static OnCompleteListener getListener(CompleteListenerHolder holder) {
        return holder.listener;
    }

    static Object getLock(CompleteListenerHolder holder) {
        return holder.lock;
    }
}
