/*
 * One-off side effects that the email-confirmation flow emits for the UI, each either a data-free
 * object or a wrapper around a Failure.
 */
package ru.evtatia.sdk.two_fa.emailConfirm

import ru.evtatia.sdk.two_fa.exception.Failure

sealed interface EmailConfirmEffect {

    /**
     * Idle is the no-effect value; like the actions, each object prints its simple class name.
     */
    object Idle : EmailConfirmEffect {
        override fun toString(): String = this::class.java.simpleName
    }

    data class ShowFailure(val failure: Failure) : EmailConfirmEffect

    /**
     * Tells the user that a new code is on its way.
     */
    object ResendCodeSuccess : EmailConfirmEffect {
        override fun toString(): String = this::class.java.simpleName
    }

    object Dismiss : EmailConfirmEffect {
        override fun toString(): String = this::class.java.simpleName
    }
}
