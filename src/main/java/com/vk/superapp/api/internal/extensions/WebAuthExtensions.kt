package com.vk.superapp.api.internal.extensions

import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.internal.ApiCommand
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * Turns API commands into Rx streams: the command runs on an I/O thread when the stream is
 * subscribed, and its result or error is delivered on the main thread.
 */
object WebAuthExtensions {

    /**
     * The stream of [command] run with [manager].
     */
    @JvmStatic
    fun <T : Any> observe(command: ApiCommand<T>, manager: VKApiManager): Observable<T> =
        Observable.fromCallable { command.b(manager) }
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

/**
 * The stream of this command run with [manager]; see [WebAuthExtensions.observe].
 */
fun <T : Any> ApiCommand<T>.toAuthObservable(manager: VKApiManager): Observable<T> =
    WebAuthExtensions.observe(this, manager)
