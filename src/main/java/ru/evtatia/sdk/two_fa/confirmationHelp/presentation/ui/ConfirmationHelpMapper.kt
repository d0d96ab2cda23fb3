/*
 * Turns a ConfirmationHelpState into the HelpState the help screen shows, loading a localized
 * title and description for the session type. Only SMS and EMAIL have texts, and any other session
 * type throws IllegalArgumentException, so a ContentState must carry one of these two.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import android.content.Context
import ru.evtatia.sdk.two_fa.ResourceIds
import ru.evtatia.sdk.two_fa.confirmationHelp.ConfirmationHelpState
import ru.evtatia.sdk.two_fa.domain.SessionType

/**
 * The pair holds (title, subtitle), and the caller uses the subtitle as the description.
 */
private fun SessionType.getHelpTexts(context: Context): Pair<String, String> {
    return when (this) {
        SessionType.SMS -> context.getString(ResourceIds.confirmation_help_sms_title) to context.getString(ResourceIds.confirmation_help_sms_subtitle)
        SessionType.EMAIL -> context.getString(ResourceIds.confirmation_help_email_title) to context.getString(ResourceIds.confirmation_help_email_subtitle)
        else -> throw IllegalArgumentException("Wrong Session Type")
    }
}

internal fun ConfirmationHelpState.toHelpState(context: Context): HelpState {
    return when (this) {
        is ConfirmationHelpState.ContentState -> {
            // isActionVisible goes over unchanged, and only the texts depend on the session type.
            val (title, description) = sessionType.getHelpTexts(context)
            HelpState.Content(title, description, isActionVisible)
        }
    }
}
