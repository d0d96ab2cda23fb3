package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import org.threeten.bp.LocalDateTime

/**
 * What the e-mail confirmation screen shows: [Content] while the e-mail session starts (a loader), a full-screen
 * failure with one action, or the code entry of the session sent to [ContentLoaded.email].
 */
sealed interface EmailConfirmScreenState {

    object Content : EmailConfirmScreenState {
        override fun toString(): String = javaClass.simpleName
    }

    data class Failed(
        val title: String?,
        val description: String,
        val titleAction: String,
        val action: () -> Unit
    ) : EmailConfirmScreenState

    /**
     * [errorDescription] is the inline message under the code, null while there is none.
     */
    data class ContentLoaded(
        val confirmCode: String,
        val email: String,
        val expiresAt: LocalDateTime,
        val enabledConfirmAction: Boolean,
        val isEnabledProgressIndicator: Boolean,
        val errorDescription: String?
    ) : EmailConfirmScreenState
}
