package app.filepicker.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A {@link Future} whose completion can trigger additional function calls. */
public interface ListenableFuture extends Future {
    /**
     * Runs the runnable on the given executor once this future completes.
     */
    void addListener(Runnable runnable, Executor executor);
}
