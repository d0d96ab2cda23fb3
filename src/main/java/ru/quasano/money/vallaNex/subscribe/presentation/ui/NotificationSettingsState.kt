package ru.quasano.money.vallaNex.subscribe.presentation.ui

/**
 * Screen state; Content starts with the dialog hidden by default, Loading is shown until the first
 * state arrives.
 */
sealed class NotificationSettingsState {
    class Loading : NotificationSettingsState()

    data class Content(val isDialogVisible: Boolean = false) : NotificationSettingsState()
}
