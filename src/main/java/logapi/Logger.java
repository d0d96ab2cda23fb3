package logapi;

/**
 * The logging calls a logger answers: its name, whether debug output is wanted, and messages at the
 * DEBUG and TRACE levels with their arguments or throwable.
 */
public interface Logger {

    String getName();

    /**
     * Whether DEBUG messages are recorded.
     */
    boolean d();

    void debug(String format, Object... arguments);

    void debug(String format, Object arg1, Object arg2);

    void debug(String format, Object argument);

    void debug(String msg, Throwable t);

    void trace(String msg);
}
