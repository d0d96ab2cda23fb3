package com.vk.registration.funnels

import com.vk.api.sdk.exceptions.VKApiExecutionException
import io.reactivex.rxjava3.core.Observable

/**
 * Puts the outcome of the funnel's requests into the registration funnel: a request the server
 * answers with an API error is tracked as a common server error on the current screen.
 */
object FunnelsObservableTracker {

    /**
     * Returns [observable] with the funnel tracking attached; its items and errors pass on
     * unchanged.
     */
    fun <T : Any> track(observable: Observable<T>): Observable<T> =
        observable.doOnError { error ->
            if (error is VKApiExecutionException) RegistrationFunnel.trackCommonServerError()
        }
}
