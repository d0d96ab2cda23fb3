/*
 * Confirmation-help screen state: ContentState holds the session type and the action's visibility,
 * and toString prints it as Content(...).
 */
package ru.evtatia.sdk.two_fa.confirmationHelp

import ru.evtatia.sdk.two_fa.domain.SessionType

sealed interface ConfirmationHelpState {

    data class ContentState(
        val sessionType: SessionType,
        val isActionVisible: Boolean
    ) : ConfirmationHelpState {

        override fun toString(): String {
            return "Content(sessionType=$sessionType, isActionVisible=$isActionVisible)"
        }
    }
}
