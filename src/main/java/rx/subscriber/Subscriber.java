/*
 * Buffers demand until a Producer is attached, then hands that demand on. While no producer is
 * set, request adds to a counter under the object's lock. setProducer then either passes the
 * producer up to the parent, asks for an unbounded amount, or asks for the stored total. A child
 * built with a parent can share the parent's SubscriptionList, so unsubscribing either one
 * unsubscribes both.
 */
package rx.subscriber;

import rx.internal.util.SubscriptionList;

public abstract class Subscriber<T>
implements Observer<T>,
StreamEvent {
    private Producer producer;
    // Long.MIN_VALUE means nothing has been requested yet.
    private long requested = Long.MIN_VALUE;
    private final Subscriber<?> parent;
    private final SubscriptionList subscriptions;

    protected Subscriber() {
        this(null, false);
    }

    protected Subscriber(Subscriber<?> subscriber) {
        this(subscriber, true);
    }

    protected Subscriber(Subscriber<?> subscriber, boolean shareSubscriptions) {
        SubscriptionList subscriptionList;
        this.parent = subscriber;
        if (shareSubscriptions && subscriber != null) {
            subscriptionList = subscriber.subscriptions;
        } else {
            subscriptionList = new SubscriptionList();
        }
        this.subscriptions = subscriptionList;
    }

    /**
     * Called only while holding the lock. For example, request(5) then request(3) before any
     * producer is set leave 8 pending.
     */
    private void addRequested(long count) {
        long total = this.requested;
        if (total == Long.MIN_VALUE) {
            this.requested = count;
        } else {
            total += count;
            // Caps at Long.MAX_VALUE on overflow.
            this.requested = total < 0L ? Long.MAX_VALUE : total;
        }
    }

    public final void add(StreamEvent streamEvent) {
        this.subscriptions.add(streamEvent);
    }

    public void onStart() {
    }

    protected final void request(long count) {
        if (count < 0L) {
            throw new IllegalArgumentException("number requested cannot be negative: " + count);
        }
        Producer currentProducer;
        synchronized (this) {
            currentProducer = this.producer;
            if (currentProducer == null) {
                this.addRequested(count);
                return;
            }
        }
        // The producer is called outside the lock, so it can call back into this subscriber
        // without blocking on it.
        currentProducer.request(count);
    }

    public void setProducer(Producer producer) {
        long toRequest;
        Subscriber<?> parentSubscriber;
        boolean passToParent;
        synchronized (this) {
            toRequest = this.requested;
            this.producer = producer;
            parentSubscriber = this.parent;
            // Delegation to the parent happens only when this subscriber has requested nothing, so
            // the parent's own demand drives the producer.
            passToParent = parentSubscriber != null && toRequest == Long.MIN_VALUE;
        }
        if (passToParent) {
            parentSubscriber.setProducer(producer);
        } else if (toRequest == Long.MIN_VALUE) {
            // No recorded demand and no parent mean unbounded demand.
            producer.request(Long.MAX_VALUE);
        } else {
            producer.request(toRequest);
        }
    }

    @Override
    public final boolean isUnsubscribed() {
        return this.subscriptions.isUnsubscribed();
    }

    @Override
    public final void unsubscribe() {
        this.subscriptions.unsubscribe();
    }
}
