package com.vk.superapp.core.extensions

import android.content.Context
import com.vk.superapp.core.ui.ProgressDialogHolder
import com.vk.superapp.core.ui.VkAndroidDialog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Shows a cancellable progress dialog in [context] while this stream runs: it appears once the
 * stream is subscribed, goes away when the stream ends or is disposed, and cancelling it disposes
 * the subscription. Each subscription gets its own dialog.
 */
fun <T : Any> Observable<T>.withProgress(context: Context): Observable<T> {
    val source = this
    return Observable.defer {
        val holder = ProgressDialogHolder { VkAndroidDialog(context) }
        source
            .doOnSubscribe { disposable ->
                holder.bindDisposable(disposable)
                holder.showDelayed(0L)
            }
            .doFinally { holder.scheduleDismiss() }
    }
}

/**
 * The [Single] form of [Observable.withProgress].
 */
fun <T : Any> Single<T>.withProgress(context: Context): Single<T> {
    val source = this
    return Single.defer {
        val holder = ProgressDialogHolder { VkAndroidDialog(context) }
        source
            .doOnSubscribe { disposable ->
                holder.bindDisposable(disposable)
                holder.showDelayed(0L)
            }
            .doFinally { holder.scheduleDismiss() }
    }
}

/**
 * Ties this stream to a screen of [context]: its results arrive on the main thread and a
 * progress dialog shows while it runs (see [withProgress]).
 */
fun <T : Any> Observable<T>.attachUi(context: Context): Observable<T> =
    observeOn(AndroidSchedulers.mainThread()).withProgress(context)

/**
 * The [Single] form of [attachUi].
 */
fun <T : Any> Single<T>.attachUiToSingle(context: Context): Single<T> =
    observeOn(AndroidSchedulers.mainThread()).withProgress(context)
