/*
 * Receives a stream's values, then its completion or an error.
 */
package rx.subscriber;

public interface Observer<T> {
    void onNext(T value);

    void onCompleted();

    void onError(Throwable error);
}
