/*
 * Adapts an OnSuccessListener. onComplete posts a SuccessNotifier to the executor only when the
 * task is successful and cancel has not cleared the listener. The shared lock and static accessors
 * let the notifier recheck the listener just before calling it.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class SuccessListenerHolder implements CompletionListener {
    private final Executor executor;
    private OnSuccessListener listener;
    private final Object lock = new Object();

    public SuccessListenerHolder(Executor executor, OnSuccessListener listener) {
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
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                // A cancelled holder posts nothing.
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new SuccessNotifier(this, task));
        }
    }

    static OnSuccessListener getListener(SuccessListenerHolder holder) {
        return holder.listener;
    }

    static Object getLock(SuccessListenerHolder holder) {
        return holder.lock;
    }
}
