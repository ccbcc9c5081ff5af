/*
 * Contract shared by task listeners: take a finished task, or be cancelled.
 */
package app.tasks;

interface CompletionListener {

    void cancel();

    void onComplete(Task task);
}
