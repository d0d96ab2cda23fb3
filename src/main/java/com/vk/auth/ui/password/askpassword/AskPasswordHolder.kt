package com.vk.auth.ui.password.askpassword

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Hands the final state of the ask-password screen to whoever started it: the presenter sets it
 * when it is destroyed, [com.vk.auth.main.ExtendTokenManager] reads it or waits for it.
 */
object AskPasswordHolder {

    val source: Source = Source()

    class Source {
        private val subject = PublishSubject.create<VkAskPasswordState>()

        /**
         * The last state set; null until the screen has closed once.
         */
        @Volatile
        var current: VkAskPasswordState? = null
            private set

        fun set(state: VkAskPasswordState) {
            current = state
            subject.onNext(state)
        }

        /**
         * States set from now on; the current one is not replayed.
         */
        fun observe(): Observable<VkAskPasswordState> = subject
    }
}
