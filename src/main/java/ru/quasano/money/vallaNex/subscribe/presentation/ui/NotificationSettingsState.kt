package ru.quasano.money.vallaNex.subscribe.presentation.ui

/**
 * Screen state; Content starts with the dialog hidden by default.
 */
sealed class NotificationSettingsState {
    data class Content(val isDialogVisible: Boolean = false) : NotificationSettingsState()
}
