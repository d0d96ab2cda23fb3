/*
 * Gives static logging calls that forward to the Logger set through setLogger, or to DefaultLogger
 * while none is set. Overloads without a namespace fill in the fixed TAG, and the others pass the
 * caller's namespace through unchanged. Because getLogger is called on every log call, a later
 * setLogger takes effect for all calls made after it.
 */
package com.yandex.money.api.util.logging;

/**
 * Provides the default logging interface.
 *
 * @see Logger
 * @see DefaultLogger
 */
public final class Log {

    private static final String TAG = "Yandex.Money";

    /**
     * Stays null until setLogger is called; passing null to setLogger brings back the
     * DefaultLogger fallback.
     */
    private static Logger logger;

    private Log() {
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void e(String message) {
        e(TAG, message);
    }

    public static Logger getLogger() {
        // Resolved on each call instead of being stored, so replacing or clearing the logger needs
        // no further setup.
        return logger != null ? logger : DefaultLogger.getInstance();
    }

    public static void i(String message) {
        i(TAG, message);
    }

    public static void setLogger(Logger logger) {
        Log.logger = logger;
    }

    public static void v(String message) {
        v(TAG, message);
    }

    public static void w(String message) {
        w(TAG, message);
    }

    public static void d(String namespace, String message) {
        getLogger().d(namespace, message);
    }

    public static void e(String namespace, String message) {
        getLogger().e(namespace, message);
    }

    public static void i(String namespace, String message) {
        getLogger().i(namespace, message);
    }

    public static void v(String namespace, String message) {
        getLogger().v(namespace, message);
    }

    public static void w(String namespace, String message) {
        getLogger().w(namespace, message);
    }

    /**
     * A call such as d("text", null) does not compile, because d(String, String) and d(String,
     * Throwable) both fit and neither is more specific; a cast on the null picks one.
     */
    public static void d(String message, Throwable e) {
        d(TAG, message, e);
    }

    public static void e(String message, Throwable e) {
        e(TAG, message, e);
    }

    public static void i(String message, Throwable e) {
        i(TAG, message, e);
    }

    public static void v(String message, Throwable e) {
        v(TAG, message, e);
    }

    public static void w(String message, Throwable e) {
        w(TAG, message, e);
    }

    /**
     * All five namespace-and-Throwable forms end here and delegate to the current logger, so a
     * custom Logger receives the exception unchanged.
     */
    public static void d(String namespace, String message, Throwable e) {
        getLogger().d(namespace, message, e);
    }

    public static void e(String namespace, String message, Throwable e) {
        getLogger().e(namespace, message, e);
    }

    public static void i(String namespace, String message, Throwable e) {
        getLogger().i(namespace, message, e);
    }

    public static void v(String namespace, String message, Throwable e) {
        getLogger().v(namespace, message, e);
    }

    public static void w(String namespace, String message, Throwable e) {
        getLogger().w(namespace, message, e);
    }
}
