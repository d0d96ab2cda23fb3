/*
 * Help screen UI state: either Empty, or Content with texts and whether its action shows.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

internal sealed interface HelpState {

    object Empty : HelpState

    data class Content(
        val title: String,
        val description: String,
        val isActionVisible: Boolean
    ) : HelpState
}
