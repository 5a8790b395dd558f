/*
 * A single process-wide instance that runs every submitted runnable on a cached thread pool.
 */
package core.runtime.app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {

    private static final BackgroundExecutor instance = new BackgroundExecutor();
    /**
     * A cached pool has no thread limit: each runnable reuses an idle thread or gets a new one.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static BackgroundExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
