/*
 * Static logging entry point that routes every call to a Logger2. It uses the one set through
 * setDelegate, or the JulLogger singleton when none is set. The delegate is resolved on each call,
 * so a swap affects later calls at once, and setDelegate(null) restores the default. Overloads
 * without a tag log under DEFAULT_TAG.
 */
package app.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Simple logging facade that forwards to a {@link Logger2} delegate.
 *
 * @see #setDelegate(Logger2)
 */
public final class AppLogger {

    private static final String DEFAULT_TAG = "Example.Pay";
    /**
     * Null until setDelegate is called; read only through getDelegate.
     */
    private static Logger2 delegate;

    /**
     * Use an alternative logging delegate.
     */
    public static void setDelegate(@Nullable Logger2 delegateLogger) {
        delegate = delegateLogger;
    }

    @NonNull
    public static Logger2 getDelegate() {
        // Reading the field once into a local makes the null check and the return see the same
        // value even if setDelegate runs in between.
        Logger2 alternativeLogger = AppLogger.delegate;
        return alternativeLogger != null ? alternativeLogger : JulLogger.getInstance();
    }

    public static void verbose(@Nullable String tag, @Nullable String msg) {
        getDelegate().verbose(tag,msg);
    }

    public static void debug(@Nullable String tag, @Nullable String msg) {
        getDelegate().debug(tag,msg);
    }

    public static void info(@Nullable String tag, @Nullable String msg) {
        getDelegate().info(tag, msg);
    }

    public static void info(@Nullable String msg) {
        info(DEFAULT_TAG, msg);
    }

    /**
     * A call with a literal null as its second argument matches both this and debug(tag, msg), so
     * it won't compile without a cast; the same holds for the error and warn pairs.
     */
    public static void debug(@Nullable String msg, @Nullable Throwable throwable) {
        debug(DEFAULT_TAG, msg, throwable);
    }

    public static void debug(@Nullable String tag, @Nullable String msg, @Nullable Throwable throwable) {
        getDelegate().debug(tag, msg, throwable);
    }

    public static void error(@Nullable String tag, @Nullable String msg) {
        getDelegate().error(tag, msg);
    }

    public static void error(@Nullable String msg, @Nullable Throwable throwable) {
        error(DEFAULT_TAG, msg, throwable);
    }

    public static void error(@Nullable String tag, @Nullable String msg, @Nullable Throwable throwable) {
        getDelegate().error(tag, msg, throwable);
    }

    public static void warn(@Nullable String tag, @Nullable String msg) {
        getDelegate().warn(tag, msg);
    }

    public static void warn(@Nullable String msg, @Nullable Throwable throwable) {
        warn(DEFAULT_TAG, msg, throwable);
    }

    public static void warn(@Nullable String msg) {
        warn(DEFAULT_TAG, msg);
    }

    public static void warn(@Nullable String tag, @Nullable String msg, @Nullable Throwable throwable) {
        getDelegate().warn(tag, msg, throwable);
    }
}
