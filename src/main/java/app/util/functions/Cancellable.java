package app.util.functions;

/**
 * Represents a function that can invoke some cleanup function.
 */
public interface Cancellable {
    /**
     * Execute some arbitrary code.
     * @throws Exception on error
     */
    void cancel() throws Exception;
}
