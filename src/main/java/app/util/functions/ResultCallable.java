package app.util.functions;

import java.util.concurrent.Callable;

/**
 * A {@link Callable} variant where we don't throw a checked exception.
 *
 * @param <R> the return value type
 */
public interface ResultCallable<R> extends Callable<R> {
    /**
     * Redeclaring call() without throws lets callers skip handling checked exceptions.
     */
    @Override
    R call();
}
