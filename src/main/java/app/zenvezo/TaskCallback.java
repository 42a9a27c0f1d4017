/*
 * Receives a finished task together with the result dispatched to it.
 */
package app.zenvezo;

public interface TaskCallback {
    void onTaskResult(BaseTask input, TaskResult output);
}
