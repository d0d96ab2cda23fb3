package intents

import android.content.Context
import android.content.Intent
import android.provider.Settings
import notifications2.DialogState
import ru.quasano.money.vallaNex.subscribe.presentation.ui.NotificationSettingsState

/**
 * Intent of the system settings screen of the notification channel [channelId] of this app.
 */
fun channelSettings(context: Context, channelId: String): Intent =
    Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)

/**
 * Intent of the system notification settings screen of this app as a whole, opened when no single
 * channel can be shown.
 */
fun help(context: Context): Intent =
    Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

/**
 * The screen state shown for the state of the subscribe logic.
 */
fun DialogState.toUiState(): NotificationSettingsState = when (this) {
    is DialogState.Content -> NotificationSettingsState.Content(isDialogVisible)
}
