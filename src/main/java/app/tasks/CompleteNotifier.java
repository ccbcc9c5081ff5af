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
            CompleteListenerHolder holder = this.holder;
            if (CompleteListenerHolder.getListener(holder) != null) {
                CompleteListenerHolder.getListener(holder).onComplete(this.task);
            }
        }
    }
}
