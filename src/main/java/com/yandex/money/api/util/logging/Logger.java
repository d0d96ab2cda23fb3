package com.yandex.money.api.util.logging;

/**
 * Where {@link Log} writes its messages; each message goes under a namespace, a tag of its source.
 *
 * @see DefaultLogger
 */
public interface Logger {

    void d(String namespace, String message);

    void e(String namespace, String message);

    void i(String namespace, String message);

    void v(String namespace, String message);

    void w(String namespace, String message);

    void d(String namespace, String message, Throwable e);

    void e(String namespace, String message, Throwable e);

    void i(String namespace, String message, Throwable e);

    void v(String namespace, String message, Throwable e);

    void w(String namespace, String message, Throwable e);
}
