package app.util.functions;

/**
 * A two-argument function that accepts some arguments and produces a result.
 *
 * @param <T1> the first argument value type
 * @param <T2> the second argument value type
 * @param <R> the return value type
 */
public interface BiFunction<T1, T2, R> {
    /**
     * Applies this function to the given arguments.
     *
     * @param t1 the first value
     * @param t2 the second value
     * @return the return value
     */
    R apply(T1 t1, T2 t2);
}
