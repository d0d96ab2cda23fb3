package app.util.functions;

/**
 * A general function that takes two arguments and has no return value.
 *
 * @param <T1> the first type
 * @param <T2> the second type
 */
public interface BiConsumer<T1, T2> {
    /**
     * Process the given values.
     *
     * @param t1
     *         the first value to process
     * @param t2
     *         the second value to process
     */
    void accept(T1 t1, T2 t2);
}
