/*
 * Logger2 implementation on java.util.logging that maps debug to FINE, info to INFO, warn to
 * WARNING and error to SEVERE. The tag chooses a named JUL logger through Logger.getLogger, so
 * each tag's output follows that logger's configured level and handlers.
 */
package app.logging;

import androidx.annotation.Nullable;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * {@link Logger2} delegate based on the java logging framework.
 */
public final class JulLogger implements Logger2 {

    /**
     * Eagerly created singleton; the private constructor keeps it the only instance.
     */
    private final static JulLogger instance = new JulLogger();

    private JulLogger() {
    }

    @Nullable
    public static JulLogger getInstance() {
        return instance;
    }

    private static Logger getLogger(String tag) {
        // Logger.getLogger returns the same logger for the same name and throws
        // NullPointerException for a null name.
        return Logger.getLogger(tag);
    }

    private static void log(Level level, String tag, String msg) {
        // Records below the logger's effective level are dropped; JUL's default level is INFO, so
        // FINE and FINEST output needs a configured level.
        getLogger(tag).log(level, msg);
    }

    private static void log(Level level, String tag, String msg, Throwable tr) {
        // The throwable is attached to the log record, so handlers can print its stack trace.
        getLogger(tag).log(level, msg, tr);
    }

    @Override
    public void debug(@Nullable String tag, @Nullable String message) {
        log(Level.FINE, tag, message);
    }

    @Override
    public void error(@Nullable String tag, @Nullable String message) {
        log(Level.SEVERE, tag, message);
    }

    @Override
    public void info(@Nullable String tag, @Nullable String message) {
        log(Level.INFO, tag, message);
    }

    @Override
    public void verbose(@Nullable String tag, @Nullable String message) {
        // Verbose messages are logged at Level.FINEST.
        log(Level.FINEST, tag, message);
    }

    @Override
    public void warn(@Nullable String tag, @Nullable String message) {
        log(Level.WARNING, tag, message);
    }

    @Override
    public void debug(@Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        log(Level.FINE, tag, message, throwable);
    }

    @Override
    public void error(@Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        log(Level.SEVERE, tag, message, throwable);
    }

    @Override
    public void warn(@Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        log(Level.WARNING, tag, message, throwable);
    }
}
