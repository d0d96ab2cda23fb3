/*
 * Abstract value and error receiver that delegates add, isUnsubscribed and unsubscribe to its own
 * SubscriptionList, so added StreamEvents share its unsubscribed state.
 */
package rx.subscriber;

import rx.internal.util.SubscriptionList;

public abstract class ResultSubscriber<T>
implements StreamEvent {
    private final SubscriptionList subscriptions = new SubscriptionList();

    public final void add(StreamEvent streamEvent) {
        this.subscriptions.add(streamEvent);
    }

    @Override
    public final boolean isUnsubscribed() {
        return this.subscriptions.isUnsubscribed();
    }

    public abstract void onError(Throwable error);

    public abstract void onNext(T value);

    @Override
    public final void unsubscribe() {
        this.subscriptions.unsubscribe();
    }
}
