package rx.subscriber;

/**
 * A cancellable handle whose cancelled state can be queried.
 */
public interface StreamEvent {
    boolean isUnsubscribed();

    void unsubscribe();
}
