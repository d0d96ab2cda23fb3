package com.sylatix.mcbp.utils.logs;

/**
 * Logger handed out by McbpLoggerFactory to the SDK classes.
 */
public interface McbpLogger {

    /**
     * Logs a debug message.
     */
    void d(String message);

    /**
     * Logs an error message.
     */
    void e(String message);

    /**
     * Logs an informational message.
     */
    void i(String message);

    /**
     * Whether messages written to this logger are output.
     */
    boolean isEnabled();
}
