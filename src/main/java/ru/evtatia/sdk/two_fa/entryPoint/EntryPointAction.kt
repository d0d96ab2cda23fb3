/*
 * Actions for the entry point reducer: a start request and the two results of loading the auth
 * context.
 */
package ru.evtatia.sdk.two_fa.entryPoint

import ru.evtatia.sdk.two_fa.domain.AuthContext
import ru.evtatia.sdk.two_fa.exception.Failure

sealed interface EntryPointAction {

    object Start : EntryPointAction {
        /**
         * Logs show the bare name Start instead of the default name-and-hash form.
         */
        override fun toString(): String = this.javaClass.simpleName
    }

    data class LoadingContextSuccess(val context: AuthContext) : EntryPointAction

    data class LoadingContextFailed(val failure: Failure) : EntryPointAction
}
