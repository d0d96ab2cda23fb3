package com.vk.registration.funnels

import io.reactivex.rxjava3.core.Single

/**
 * Returns this single with the funnel tracking of [FunnelsObservableTracker] attached; its value
 * and error pass on unchanged.
 */
fun <T : Any> Single<T>.withFunnelsTracking(): Single<T> =
    FunnelsObservableTracker.track(toObservable()).singleOrError()
