/*
 * Renders a single-line text button with no elevation or content padding, clipped to rounded
 * corners at the theme's button height. The caller's modifier gains test tags and sizing, and the
 * whole button sits inside the chosen ripple theme.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.theme.ProvideRippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType

@Composable
fun FlatButton(
    text: String,
    modifier: Modifier,
    buttonsColors: ButtonColors,
    enabled: Boolean,
    rippleType: RippleType = RippleType.Colored,
    onClick: () -> Unit
) {
    // Wrapping the button makes its press ripple follow rippleType.
    ProvideRippleTheme(rippleType) {
        // Clip follows the caller's modifier, so the rounded shape also trims the button's
        // background and ripple.
        val buttonModifier = modifier
            .testTag("Button.button")
            .height(AppTheme.dimens.buttonHeight)
            .clip(RoundedCornerShape(AppTheme.dimens.cornerRadius))
        // With zero padding, the label's horizontal padding alone sets the inset.
        val defaultContentPadding = PaddingValues(0.dp)
        val noElevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp)

        androidx.compose.material.Button(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = enabled,
            elevation = noElevation,
            colors = buttonsColors,
            contentPadding = defaultContentPadding
        ) {
            Text(
                text = text,
                modifier = Modifier
                    .testTag("Button.text")
                    .padding(horizontal = AppTheme.dimens.horizontalPadding),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.button.copy(color = Color.Unspecified)
            )
        }
    }
}
