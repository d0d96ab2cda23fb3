package com.vk.rx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

abstract class ValueObservable<T : Any> : Observable<T>() {
    override fun subscribeActual(observer: Observer<in T>) {
        // The listener is attached before the current value is emitted, so a change in between is
        // delivered rather than missed.
        attachListener(observer)
        observer.onNext(currentValue())
    }

    // Emits only subsequent changes, without the current value
    fun asObservable(): Observable<T> {
        return DirectObservable()
    }

    protected abstract fun currentValue(): T

    protected abstract fun attachListener(observer: Observer<in T>)

    private inner class DirectObservable : Observable<T>() {
        // Same attachment as subscribeActual but with no initial emission.
        override fun subscribeActual(observer: Observer<in T>) {
            attachListener(observer)
        }
    }
}
