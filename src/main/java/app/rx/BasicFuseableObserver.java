package app.rx;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;

import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.operators.QueueFuseable;
import io.reactivex.rxjava3.operators.QueueSubscription;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * An abstract Subscriber base class for implementing operators that can be fused or not.
 *
 * @param <T> the upstream value type.
 * @param <R> the downstream content value type.
 */
public abstract class BasicFuseableObserver<T, R> implements FlowableSubscriber<T>, QueueSubscription<R> {

	protected final Subscriber<? super R> downstream;

	protected Subscription upstream;

	protected QueueSubscription<T> queue;

	protected boolean done;

	protected int sourceMode;

	public BasicFuseableObserver(Subscriber<? super R> actual) {
		this.downstream = actual;
	}

	/**
	 * The upstream is accepted only when SubscriptionHelper.validate passes, so a second
	 * subscription is rejected.
	 */
	@Override
	public final void onSubscribe(Subscription subscription) {

		if (SubscriptionHelper.validate(this.upstream, subscription)) {
			this.upstream = subscription;

			// A queue is kept only when upstream supports it; otherwise queue stays null, and
			// clear and isEmpty would then throw.
			if (subscription instanceof QueueSubscription) {
				this.queue = (QueueSubscription<T>) subscription;
			}

			// Downstream must get onSubscribe before onStart runs, so that onStart can already
			// emit requests.
			if (shouldSubscribe()) {
				downstream.onSubscribe(this);
				onStart();
			}
		}
	}

	protected void onStart() {
		//do nothing
	}

	@Override
	public void cancel() {
		upstream.cancel();
	}

	@Override
	public void clear() {
		queue.clear();
	}

	protected boolean shouldSubscribe() {
		return true;
	}

	/**
	 * Fatal errors are rethrown by Exceptions.throwIfFatal before cancelling; otherwise upstream is
	 * cancelled and the error goes downstream.
	 */
	protected final void fail(Throwable t) {
		Exceptions.throwIfFatal(t);
		upstream.cancel();
		onError(t);
	}

	/**
	 * Mode bit 4 makes this refuse fusion and return 0. sourceMode is set only when upstream
	 * agrees to a non-zero mode.
	 */
	protected final int establishFusion(int requestedMode) {

		QueueFuseable<T> qs = this.queue;
		if (qs != null && (requestedMode & 4) == 0) {
			int m = qs.requestFusion(requestedMode);
			if (m != 0) {
				this.sourceMode = m;
			}
			return m;
		}
		return 0;
	}

	@Override
	public boolean isEmpty() {
		return queue.isEmpty();
	}

	@Override
	public final boolean offer(R e) {
		throw new UnsupportedOperationException("Should not be called!");
	}

	@Override
	public void onComplete() {
		// Terminal signals pass at most once; later completions are dropped.
		if (done) {
			return;
		}
		done = true;
		downstream.onComplete();
	}

	@Override
	public void onError(Throwable t) {
		// An error after termination goes to RxJavaPlugins, because downstream must not get a
		// second terminal signal.
		if (done) {
			RxJavaPlugins.onError(t);
			return;
		}
		done = true;
		downstream.onError(t);
	}

	@Override
	public void request(long n) {
		upstream.request(n);
	}
}
