package app.util.functions;

/**
 * A general function that takes no argument and has no return value.
 */
public interface Action2 {

    /**
     * Execute some arbitrary code.
     */
    void call();
}
