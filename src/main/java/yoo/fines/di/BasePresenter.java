/*
 * Base presenter that owns three subscription bags and publishes whether a view is attached.
 * attachView and detachView push true or false into a replaying subject, which subclasses read
 * through observeAttached. isNetworkError walks the cause chain to classify failures. onDestroy
 * releases every bag, so subclasses should register long-running work in one of them.
 */
package yoo.fines.di;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

import moxy.MvpPresenter;

import payment.BaseActivity;
import rx.Subscription;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;
import app.checkout.SubscriptionManager;

import ru.quasano.sdk.fines.data.network.NoInternetException;

public abstract class BasePresenter<View extends BaseView> extends MvpPresenter<View>
		implements BaseActivity.KeyboardListener {

	/**
	 * General-purpose bag, released only in onDestroy.
	 */
	protected final CompositeSubscription subscriptions = new CompositeSubscription();
	// Keeps at most one live subscription per tag
	protected final SubscriptionManager uniqueSubscriptions = new SubscriptionManager();
	/**
	 * Filled through addViewSubscription. It is not cleared on detachView, only in onDestroy.
	 */
	protected final CompositeSubscription viewSubscriptions = new CompositeSubscription();
	// Holds whether a view is currently attached, starting with false
	private final BehaviorSubject<Boolean> attachedState = BehaviorSubject.create(false);

	@Override
	public void onKeyboardShown() {
	}

	@Override
	public void onKeyboardHidden() {
	}

	@Override
	public void attachView(View view) {
		super.attachView(view);
		// The value is emitted after super.attachView, so observers that see true can already send
		// commands to the view.
		attachedState.onNext(true);
	}

	protected void addViewSubscription(Subscription subscription) {
		viewSubscriptions.add(subscription);
	}

	@Override
	public void detachView(View view) {
		super.detachView(view);
		// The value is emitted after the view is detached, so a false value means the view is
		// already gone.
		attachedState.onNext(false);
	}

	protected boolean isNetworkError(@Nullable Throwable throwable) {
		// Matches the throwable or any cause down the chain. For example, a RuntimeException
		// wrapping a NoInternetException returns true on the second level. A null throwable
		// returns false, because instanceof is false for null and the null check stops the
		// recursion.
		return throwable instanceof NoInternetException ||
				throwable instanceof TimeoutException ||
				throwable instanceof IOException ||
				(throwable != null && throwable.getCause() != null && isNetworkError(throwable.getCause()));
	}

	protected rx.Observable<Boolean> observeAttached() {
		// asObservable hides the subject, so callers cannot push values. A new subscriber first
		// receives the current attached state.
		return attachedState.asObservable();
	}

	@Override
	public void onDestroy() {
		// All three bags are released before super.onDestroy, so no callback reaches a destroyed
		// presenter.
		subscriptions.unsubscribe();
		uniqueSubscriptions.unsubscribe();
		viewSubscriptions.unsubscribe();
		super.onDestroy();
	}
}
