package com.vk.superapp.browser.ui

import io.reactivex.rxjava3.core.Single

/**
 * A value loaded by attempts: [load] makes one attempt, [shouldRetry] tells whether another is
 * needed and [value] gives the last loaded value.
 */
internal interface ValueProvider<T> {
    fun load(): Single<ValueProvider<T>>
    fun shouldRetry(): Boolean
    fun value(): T
}
