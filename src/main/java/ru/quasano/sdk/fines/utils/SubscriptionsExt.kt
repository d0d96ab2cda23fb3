/*
 * Extension helpers for RxJava 1 streams. The scheduler helpers subscribe on the io scheduler and
 * deliver on the Android main thread. The subscribe helpers clear a string tag in a
 * SubscriptionManager and then store the new subscription under it. The progress helpers show a
 * view's progress indicator on subscribe and hide it on a result or error.
 */
package ru.quasano.sdk.fines.utils

import app.checkout.SubscriptionManager
import rx.Completable
import rx.Observable
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import yoo.fines.di.BaseView

internal fun Completable.ioToMainCompletable(): Completable {
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

internal fun <T> Observable<T>.ioToMainSingle(): Observable<T> =
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

internal fun <T> Single<T>.ioToMainObservable(): Single<T> =
    this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())


/**
 * Adds the subscription to the composite and returns that same subscription, so the call can stay
 * in a chain.
 */
inline fun Subscription.attachToComposite(composite: CompositeSubscription): Subscription {
    composite.add(this)
    return this
}

internal fun Completable.subscribeCompletable(
    composite: SubscriptionManager,
    onComplete: () -> Unit,
    tag: String,
    onError: (Throwable) -> Unit,
): Subscription {
    // drops any earlier subscription registered under the same tag
    composite.remove(tag)
    return this.subscribe({ onComplete() }, { throwable -> onError(throwable) })
        .registerWithTag(tag, composite)
}

internal fun <T> Observable<T>.subscribeSingle(
    composite: SubscriptionManager,
    onNext: (T) -> Unit,
    tag: String = onNext.getEnclosingMethodName(),
    onError: (Throwable) -> Unit,
    onComplete: (() -> Unit)? = null,
): Subscription {

    composite.remove(tag)
    return this.subscribe({ onNext(it) }, { throwable -> onError(throwable) }, { onComplete?.invoke() })
        .registerWithTag(tag, composite)

}

internal fun <T> Single<T>.subscribeObservable(
    composite: SubscriptionManager,
    onNext: (T) -> Unit,
    onError: (Throwable) -> Unit,
    tag: String,
): Subscription {

    composite.remove(tag)
    return this.subscribe({ onNext(it) }, { throwable -> onError(throwable) })
        .registerWithTag(tag, composite)

}

// name of the method in which this object (typically a lambda) was created
private fun Any.getEnclosingMethodName(): String = this::class.java.enclosingMethod?.name
    ?: error("failed to get method name")

/**
 * Returns the receiver after storing it, so the subscribe helpers can return the subscription
 * directly.
 */
private fun Subscription.registerWithTag(tag: String, composite: SubscriptionManager): Subscription {
    composite.add(tag, this)
    return this
}


fun Completable.applyProgressCompletable(viewState: BaseView): Completable =
    this.doOnSubscribe {
        viewState.showProgress()
    }.doOnCompleted {
        viewState.hideProgress()
    }.doOnError {
        viewState.hideProgress()
    }

fun <T> Observable<T>.applyProgressSingle(viewState: BaseView): Observable<T> =
    this.doOnSubscribe {
        viewState.showProgress()
    }.doOnNext {
        viewState.hideProgress()
    }.doOnError {
        viewState.hideProgress()
    }.doOnCompleted {
        viewState.hideProgress()
    }

fun <T> Single<T>.applyProgressObservable(viewState: BaseView): Single<T> =
    this.doOnSubscribe {
        viewState.showProgress()
    }.doOnSuccess {
        viewState.hideProgress()
    }.doOnError {
        viewState.hideProgress()
    }
