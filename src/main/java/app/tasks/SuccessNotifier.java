/*
 * Passes the task's result to the holder's success listener on the executor thread, rechecking the
 * listener under the holder's lock so a cancel after posting suppresses the call.
 */
package app.tasks;

final class SuccessNotifier implements Runnable {

    final SuccessListenerHolder holder;
    final Task task;

    SuccessNotifier(SuccessListenerHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (SuccessListenerHolder.getLock(this.holder)) {
            if (SuccessListenerHolder.getListener(this.holder) != null) {
                SuccessListenerHolder.getListener(this.holder).onSuccess(this.task.getResult());
            }
        }
    }
}
