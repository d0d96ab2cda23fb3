/*
 * Callback interface for a typed stream, receiving a Subscription2, items, an error or completion.
 */
package reactive.streams;

public interface Subscriber<T> {

    void onSubscribe(Subscription2 s);

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();
}
