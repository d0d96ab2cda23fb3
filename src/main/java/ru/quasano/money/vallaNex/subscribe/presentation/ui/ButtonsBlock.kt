/*
 * Shows a dialog's accept and decline buttons, each reading its label from string resources and
 * passing its click to the given ActionHandler. Accept calls onConfirm and decline calls onClose.
 * Both buttons are always enabled, never show progress, and carry test tags for UI tests.
 */
package ru.quasano.money.vallaNex.subscribe.presentation.ui

import actions2.ActionHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.resid.DialogStringIds
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.buttons.primaryButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.secondaryButtonView

/**
 * Emits two sibling buttons with no wrapping layout, so the caller's container decides how they
 * are arranged.
 */
@Composable
internal fun ButtonsBlock(callbacks: ActionHandler) {
    primaryButtonView(
        text = stringResource(id = DialogStringIds.acceptButton),
        modifier = Modifier
            .fillMaxWidth()
            .testTag("ButtonsBlockTestTags.acceptButton"),
        enabled = true,
        inProgress = false,
        onClick = { callbacks.onConfirm() }
    )

    // Only top and bottom padding come from the theme, so the button still spans the full width
    // like the accept button.
    secondaryButtonView(
        text = stringResource(id = DialogStringIds.declineButton),
        modifier = Modifier
            .padding(top = AppTheme.dimens.top, bottom = AppTheme.dimens.bottom)
            .fillMaxWidth()
            .testTag("ButtonsBlockTestTags.declineButton"),
        enabled = true,
        inProgress = false,
        onClick = { callbacks.onClose() }
    )
}
