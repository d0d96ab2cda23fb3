/*
 * Implements Logger as a single shared instance that forwards every call to java.util.logging. The
 * namespace is used as the logger name, and d, e, i, v and w map to FINE, SEVERE, INFO, FINEST and
 * WARNING. The overloads that take a Throwable pass it on, so the log record carries the
 * exception.
 */
package com.yandex.money.api.util.logging;

import java.util.logging.Level;

public final class DefaultLogger implements Logger {

    /**
     * Created eagerly; the private constructor means getInstance always hands out this same
     * object.
     */
    private static final DefaultLogger INSTANCE = new DefaultLogger();

    private DefaultLogger() {
    }

    private static java.util.logging.Logger getLogger(String namespace) {
        // The named logger is fetched from java.util.logging on each call; this class keeps no
        // reference to it.
        return java.util.logging.Logger.getLogger(namespace);
    }

    private static void log(Level level, String namespace, String message) {
        getLogger(namespace).log(level, message);
    }

    public static DefaultLogger getInstance() {
        return INSTANCE;
    }

    @Override
    public void d(String namespace, String message) {
        // FINE is below INFO, the default java.util.logging level, so these messages appear only
        // when the logger or its handlers are configured for FINE or lower.
        log(Level.FINE, namespace, message);
    }

    @Override
    public void e(String namespace, String message) {
        log(Level.SEVERE, namespace, message);
    }

    @Override
    public void i(String namespace, String message) {
        log(Level.INFO, namespace, message);
    }

    /**
     * Verbose maps to Level.FINEST, which is below FINE, so v messages appear only when the logger
     * accepts the finest level.
     */
    @Override
    public void v(String namespace, String message) {
        log(Level.FINEST, namespace, message);
    }

    @Override
    public void w(String namespace, String message) {
        log(Level.WARNING, namespace, message);
    }

    private static void log(Level level, String namespace, String message, Throwable e) {
        // Passing the Throwable lets the handler's formatter print its stack trace together with
        // the message.
        getLogger(namespace).log(level, message, e);
    }

    @Override
    public void d(String namespace, String message, Throwable e) {
        log(Level.FINE, namespace, message, e);
    }

    @Override
    public void e(String namespace, String message, Throwable e) {
        log(Level.SEVERE, namespace, message, e);
    }

    @Override
    public void i(String namespace, String message, Throwable e) {
        log(Level.INFO, namespace, message, e);
    }

    @Override
    public void v(String namespace, String message, Throwable e) {
        log(Level.FINEST, namespace, message, e);
    }

    @Override
    public void w(String namespace, String message, Throwable e) {
        log(Level.WARNING, namespace, message, e);
    }

}
