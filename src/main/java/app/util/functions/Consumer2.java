package app.util.functions;

/**
 * A general function that takes one argument and has no return value.
 *
 * @param <T> the type of value processed by this consumer
 */
public interface Consumer2<T> {
    /**
     * Process the given value.
     *
     * @param t
     *         the value to process
     */
    void call(T t);
}
