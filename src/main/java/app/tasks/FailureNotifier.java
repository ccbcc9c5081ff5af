/*
 * Delivers a failed task's exception to the holder's failure listener on the executor thread,
 * rechecking the listener under the holder's lock so a cancel after posting suppresses the call;
 * the exception passes through Checks.checkNotNull first.
 */
package app.tasks;

import app.common.Checks;

final class FailureNotifier implements Runnable {

    final FailureListenerHolder holder;
    final Task task;

    FailureNotifier(FailureListenerHolder holder, Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (FailureListenerHolder.getLock(this.holder)) {
            if (FailureListenerHolder.getListener(this.holder) != null) {
                FailureListenerHolder.getListener(this.holder).onFailure(Checks.checkNotNull(this.task.getException()));
            }
        }
    }
}
