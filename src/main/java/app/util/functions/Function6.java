package app.util.functions;

/**
 * A function that takes one argument and produces a result.
 *
 * @param <T> the argument type
 * @param <R> the type of the result value
 */
public interface Function6<T, R> {
    /**
     * Computes a result for the given argument.
     *
     * @param arg the argument
     * @return computed result
     */
    R call(T arg);

}
