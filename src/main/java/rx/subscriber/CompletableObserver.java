/*
 * Receives a subscription, then completion or an error, without values.
 */
package rx.subscriber;

public interface CompletableObserver {
    void onSubscribe(StreamEvent subscription);

    void onCompleted();

    void onError(Throwable error);
}
