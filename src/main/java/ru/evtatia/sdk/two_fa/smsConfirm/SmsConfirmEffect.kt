/*
 * One-off outcomes of the SMS confirmation flow: show a failure, go back or finish. The objects
 * print their simple names.
 */
package ru.evtatia.sdk.two_fa.smsConfirm

import ru.evtatia.sdk.two_fa.exception.Failure

internal sealed interface SmsConfirmEffect {

    data class ShowFailure(val failure: Failure) : SmsConfirmEffect {
        override fun toString(): String = "ShowFailure(failure=$failure)"
    }

    object NavigateBack : SmsConfirmEffect {
        override fun toString(): String = this::class.java.simpleName
    }

    object Complete : SmsConfirmEffect {
        override fun toString(): String = this::class.java.simpleName
    }
}
