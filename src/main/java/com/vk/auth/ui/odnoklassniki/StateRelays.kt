package com.vk.auth.ui.odnoklassniki

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Carries the [SignInState]s of the account choice sheet to the presenter of the migration screen,
 * which subscribes while it is shown.
 */
object StateRelays {

    val relay: Relay = Relay()

    class Relay {
        private val subject = PublishSubject.create<SignInState>()

        fun emit(state: SignInState) {
            subject.onNext(state)
        }

        /**
         * States emitted from now on; earlier ones are not replayed.
         */
        fun events(): Observable<SignInState> = subject
    }
}
