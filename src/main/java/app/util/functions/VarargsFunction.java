package app.util.functions;

/**
 * A VarargsFunction allows to propagate specified count of arguments to a function.
 * @param <T> function return type
 */
public interface VarargsFunction<T> {

    /**
     * Propagates specified arguments to a function.
     *
     * @param args Variable argument list.
     * @return A result of a function invocation.
     */
    T call(Object... args);
}
