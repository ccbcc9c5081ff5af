/*
 * Runs on the holder's executor and calls the complete listener with the task, rechecking it under
 * the holder's lock so a cancel made after posting stops delivery.
 */
package app.tasks;

final class CompleteNotifier implements Runnable {

    final CompleteListenerHolder holder;
    final Task task;

    CompleteNotifier(CompleteListenerHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (CompleteListenerHolder.getLock(this.holder)) {
            if (CompleteListenerHolder.getListener(this.holder) != null) {
                // The lock stays held during the callback, so a concurrent cancel waits until it
                // returns.
                CompleteListenerHolder.getListener(this.holder).onComplete(this.task);
            }
        }
    }
}
