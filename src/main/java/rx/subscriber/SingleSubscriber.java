/*
 * Receives a cancel handle, then one value or an error.
 */
package rx.subscriber;

import app.util.functions.Cancellable;

public interface SingleSubscriber<T> {
    void onSubscribe(Cancellable cancellable);

    void onSuccess(T value);

    void onError(Throwable error);
}
