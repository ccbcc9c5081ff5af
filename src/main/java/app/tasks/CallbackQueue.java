/*
 * Holds pending completion listeners in first-in, first-out order and hands each one a finished
 * task when drained. enqueue and drain share one lock. The draining flag makes any concurrent or
 * nested drain return at once, leaving the running loop to deliver listeners added meanwhile.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.Queue;

final class CallbackQueue {
    private Queue queue;
    private boolean draining;
    private final Object lock = new Object();

    public final void enqueue(CompletionListener completionListener) {
        synchronized (lock) {
            if (queue == null) {
                queue = new ArrayDeque<>();
            }
            queue.add(completionListener);
        }
    }

    public final void drain(Task task) {
        CompletionListener listener;
        synchronized (lock) {
            // With no queue yet, nothing was ever enqueued, so there is nothing to deliver.
            if (queue == null || draining) {
                return;
            }
            draining = true;
        }
        // Only one thread drains at a time; listeners run outside the lock.
        while (true) {
            synchronized (lock) {
                listener = (CompletionListener) queue.poll();
                // The flag is cleared under the same lock as the empty poll, so a listener
                // enqueued after this point waits for the next drain call.
                if (listener == null) {
                    draining = false;
                    return;
                }
            }
            listener.onComplete(task);
        }
    }
}
