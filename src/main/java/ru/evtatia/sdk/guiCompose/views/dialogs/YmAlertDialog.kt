/*
 * Shows a modal dialog with an optional title, an optional message and up to two action buttons,
 * sized from the current screen width. A null or empty title, message or button text leaves that
 * element out entirely. Every button first runs its own callback and then onDismissRequest, so the
 * caller must hide the dialog when onDismissRequest fires. Taps outside the dialog are ignored,
 * but the dialog's default back handling still reaches onDismissRequest. The isAlertStyle flag
 * only changes which button view draws the positive action.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.buttons.flatAlertButtonView
import ru.evtatia.sdk.guiCompose.views.buttons.flatButtonView

@Composable
fun YmAlertDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    positiveText: String? = null,
    negativeText: String? = null,
    isAlertStyle: Boolean = false,
    onPositiveClick: () -> Unit = {},
    onNegativeClick: () -> Unit = {},
    onDismissRequest: () -> Unit,
) {
    // The value is in dp. For 400 the dialog gets the fixed themed width. For 720 it gets ratio
    // times 720, so a ratio of 0.5 would give 360.dp. Widths below 360 also use the ratio.
    val screenWidth: Int = LocalConfiguration.current.screenWidthDp
    // Fixed width on medium screens, a share of the screen width otherwise
    val dialogWidth: Dp = when (screenWidth) {
        in 360..600 -> AppTheme.dimens.alertDialogWidth
        else -> (AppTheme.dimens.alertDialogWidthRatio * screenWidth).dp
    }
    // Only the back handling and the buttons below can trigger onDismissRequest, because outside
    // clicks are turned off.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnClickOutside = false
        )
    ) {
        // The caller's modifier comes first in the chain, with the fixed width after it. Padding
        // follows background, so the inset stays inside the coloured, rounded area. Horizontal
        // padding is zero here, so the text and the button row each add their own side insets.
        Column(
            modifier = modifier
                .width(dialogWidth)
                .background(
                    color = AppTheme.colors.background.dialog,
                    shape = RoundedCornerShape(AppTheme.dimens.alertDialogCornerRadius)
                )
                .padding(
                    start = 0.dp,
                    top = AppTheme.dimens.alertDialogPaddingTop,
                    end = 0.dp,
                    bottom = AppTheme.dimens.spacing
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty title is skipped as well as a null one, so it leaves no gap or bottom
            // spacing behind.
            if (!title.isNullOrEmpty()) {
                Text(
                    modifier = Modifier
                        .testTag("YmAlertDialog.title")
                        .padding(
                            start = AppTheme.dimens.alertDialogTextPadding,
                            top = 0.dp,
                            end = AppTheme.dimens.alertDialogTextPadding,
                            bottom = AppTheme.dimens.spacing
                        ),
                    text = title,
                    style = AppTheme.typography.dialogTitle
                )
            }
            if (!message.isNullOrEmpty()) {
                Text(
                    modifier = Modifier
                        .testTag("YmAlertDialog.text")
                        .padding(
                            start = AppTheme.dimens.alertDialogTextPadding,
                            top = 0.dp,
                            end = AppTheme.dimens.alertDialogTextPadding,
                            bottom = AppTheme.dimens.spacing
                        ),
                    text = message,
                    color = AppTheme.colors.text.dialogMessage,
                    style = AppTheme.typography.dialogMessage
                )
            }
            // spacedBy with Alignment.End packs the buttons against the right edge. Since the
            // negative button is emitted first, it sits to the left of the positive one.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.spacing),
                horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.spacing, Alignment.End),
                verticalAlignment = Alignment.Top
            ) {
                if (!negativeText.isNullOrEmpty()) {
                    flatButtonView(
                        text = negativeText,
                        modifier = Modifier.testTag("YmAlertDialog.actionNegative"),
                        enabled = true
                    ) {
                        // The negative callback runs before the dismiss request, so it still
                        // happens while the dialog is shown.
                        onNegativeClick()
                        onDismissRequest()
                    }
                }
                // This condition and the next one are exact opposites on isAlertStyle, so at most
                // one positive button is drawn.
                if (!positiveText.isNullOrEmpty() && !isAlertStyle) {
                    flatButtonView(
                        text = positiveText,
                        modifier = Modifier.testTag("YmAlertDialog.actionPositive"),
                        enabled = true
                    ) {
                        onPositiveClick()
                        onDismissRequest()
                    }
                }
                if (!positiveText.isNullOrEmpty() && isAlertStyle) {
                    flatAlertButtonView(
                        text = positiveText,
                        modifier = Modifier.testTag("YmAlertDialog.actionPositiveAlert"),
                        enabled = true
                    ) {
                        onPositiveClick()
                        // As with the other buttons, the dialog closes only if the caller reacts
                        // to onDismissRequest.
                        onDismissRequest()
                    }
                }
            }
        }
    }
}
