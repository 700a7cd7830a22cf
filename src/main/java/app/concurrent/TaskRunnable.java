package app.concurrent;

/**
 * Runs a task (a TaskHolder's future) on the executor.
 */
public class TaskRunnable implements Runnable {
    public final Runnable task;

    public TaskRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
