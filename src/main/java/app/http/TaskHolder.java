package app.http;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * One background run of a NetRequest: the worker runs the NetRequests in its params, the future
 * wraps the worker for the executor; started at most once (executed).
 */
public class TaskHolder<T> {
    public boolean executed;
    public final NetRequest<T> netRequest;
    public final Worker worker = new Worker();
    public final FutureTask<Void> future = new FutureTask<>(worker);

    public static class Worker implements Callable<Void> {
        public Object[] params;

        @Override
        public Void call() {
            for (Object param : params) {
                ((NetRequest<?>) param).execute();
            }
            return null;
        }
    }

    public TaskHolder(NetRequest<T> netRequest) {
        this.netRequest = netRequest;
    }

    public void cancel() {
        netRequest.cancel();
        future.cancel(true);
    }
}
