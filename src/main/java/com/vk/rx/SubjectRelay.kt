/*
 * Wraps a PublishSubject. accept pushes a value to whoever is subscribed to observable at that
 * moment, so late subscribers miss earlier values. The companion holds one shared relay of Any.
 */
package com.vk.rx

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.core.Observable

class SubjectRelay<T : Any>() {
    private val subject: PublishSubject<T> = PublishSubject.create<T>()

    val observable: Observable<T>
        get() = subject

    fun accept(value: T) {
        subject.onNext(value)
    }

    companion object SubjectRelayFactory {
        private val instance: SubjectRelay<Any> = SubjectRelay()

        val relay: SubjectRelay<Any>
            get() = instance
    }
}
