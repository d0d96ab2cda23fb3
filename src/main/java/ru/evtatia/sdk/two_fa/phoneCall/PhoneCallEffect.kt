/*
 * Lists the one-off outputs of the phone-call screen: closing it, showing a failure, or opening
 * another session whose type may be null.
 */
package ru.evtatia.sdk.two_fa.phoneCall

import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.exception.Failure

internal sealed interface PhoneCallEffect {
    object CloseScreen : PhoneCallEffect {
        override fun toString(): String = javaClass.simpleName
    }

    data class ShowFailure(val failure: Failure) : PhoneCallEffect

    data class OpenNextAvailableSession(
        val sessionType: SessionType?
    ) : PhoneCallEffect
}
