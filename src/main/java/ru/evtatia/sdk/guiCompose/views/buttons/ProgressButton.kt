/*
 * Draws a filled material button inside the ripple chosen by type, with the label and an optional
 * spinner stacked in one centred box. The label is always composed and only its alpha changes. A
 * click in progress is dropped in the handler instead of by disabling the button, so enabled alone
 * decides the colors.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.theme.ProvideRippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType

/**
 * Filled button that shows a progress indicator in place of its text while [inProgress]. A button
 * in progress takes no clicks; the text stays laid out (transparent), so the width does not jump.
 */
@Composable
fun ProgressButton(
    text: String,
    modifier: Modifier,
    colors: ButtonColors,
    enabled: Boolean,
    inProgress: Boolean,
    type: RippleType = RippleType.Colored,
    onClick: () -> Unit
) {
    // The ripple of type, Colored by default, is provided around the whole button, so its press
    // ripple uses it.
    ProvideRippleTheme(type) {
        // Zero elevation in every state and zero content padding, so the horizontal inset comes
        // only from the text padding. The caller's modifier goes first, then the theme height and
        // a clip to the medium corner radius.
        androidx.compose.material.Button(
            onClick = { if (!inProgress) onClick() },
            modifier = modifier
                .testTag("Button.button")
                .height(AppTheme.dimens.buttonHeight)
                .clip(RoundedCornerShape(AppTheme.dimens.cornerRadius)),
            enabled = enabled,
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            colors = colors,
            contentPadding = PaddingValues(0.dp)
        ) {
            Box(contentAlignment = Alignment.Center) {
                // Color.Unspecified drops the typography color, so the text takes the content
                // color the button gives it from colors.
                Text(
                    text = text,
                    modifier = Modifier
                        .testTag("Button.text")
                        .padding(horizontal = AppTheme.dimens.horizontalPadding)
                        .alpha(if (inProgress) 0f else 1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.button.copy(color = Color.Unspecified)
                )
                if (inProgress) {
                    // Same content color for the current enabled state, so the spinner matches the
                    // hidden text; its size is actionSize, 24 dp with the default dimens.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .testTag("Button.progress")
                            .size(AppTheme.dimens.actionSize),
                        color = colors.contentColor(enabled).value,
                        strokeWidth = 2.dp
                    )
                }
            }
        }
    }
}
