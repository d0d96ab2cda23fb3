/*
 * A Subscription that can report and cancel its subscribed state.
 */
package rx.subscriber;

import rx.Subscription;

public interface StreamEvent extends Subscription {
    boolean isUnsubscribed();

    void unsubscribe();
}
