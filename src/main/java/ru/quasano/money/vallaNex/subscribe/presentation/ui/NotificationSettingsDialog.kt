/*
 * Alert dialog for notification settings that takes its title, message and button text from string
 * resources and passes the positive click and the dismiss request to the caller's callbacks. It
 * keeps no visibility state, so the caller decides when to show it.
 */
package ru.quasano.money.vallaNex.subscribe.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resid.DialogStringIds
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog

@Composable
fun NotificationSettingsDialog(
    onClick: () -> Unit,
    onDismiss: () -> Unit
) {
    YmAlertDialog(
        title = stringResource(DialogStringIds.title_dialog_notification_settings),
        message = stringResource(DialogStringIds.message_dialog_notification_settings),
        positiveText = stringResource(DialogStringIds.btn_txt_dialog_notification_settings),
        onPositiveClick = { onClick() },
        onDismissRequest = { onDismiss() }
    )
}
