package ru.evtatia.sdk.two_fa.phoneCall.presentation

import org.threeten.bp.LocalDateTime
import ru.evtatia.sdk.two_fa.domain.SessionType

/**
 * What the phone call confirmation screen shows: a loader while the call session starts, a full-screen failure
 * with one action, or the code entry of the started session.
 */
internal sealed interface PhoneCallScreenState {

    object Loading : PhoneCallScreenState {
        override fun toString(): String = javaClass.simpleName
    }

    data class Failed(
        val title: String?,
        val description: String,
        val actionText: String,
        val onActionClicked: () -> Unit
    ) : PhoneCallScreenState

    /**
     * [error] is the inline message under the code, null while there is none.
     */
    data class ContentLoaded(
        val confirmCode: String,
        val codeLength: Int,
        val attemptsLeft: Int,
        val isProgressIndicatorEnabled: Boolean,
        val nextAvailableFrom: LocalDateTime,
        val nextSessionType: SessionType?,
        val error: String? = null
    ) : PhoneCallScreenState
}
