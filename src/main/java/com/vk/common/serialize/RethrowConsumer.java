/*
 * Rethrows any Throwable it is given, unwrapped and undeclared, by casting it to an unchecked type
 * parameter. A value that is not a Throwable fails the cast instead.
 */
package com.vk.common.serialize;

import io.reactivex.rxjava3.functions.Consumer;

public final class RethrowConsumer implements Consumer {

    public RethrowConsumer(SerializerCache.Task task) {
    }

    @Override
    public final void accept(Object value) {
        Throwable throwable = (Throwable) value;
        RethrowConsumer.<RuntimeException>sneakyThrow(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
