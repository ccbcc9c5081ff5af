/*
 * Callback that a task invokes with itself once it has completed.
 */
package app.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
