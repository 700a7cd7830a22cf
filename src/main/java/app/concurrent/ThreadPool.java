package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ThreadPool {
    /** Shared executor of the SDK's network tasks (daemon threads). */
    public static final Executor executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "sdk-net");
        thread.setDaemon(true);
        return thread;
    });
}
