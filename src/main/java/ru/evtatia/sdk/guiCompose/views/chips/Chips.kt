/*
 * Draws two pill-shaped chips from theme values: a choice chip whose colors follow its checked and
 * enabled state, and a general chip whose size, colors and click behavior follow a size flag, a
 * style value and whether a click handler is given. Both build a centered Box that is clipped to a
 * rounded shape, filled, optionally made clickable and padded horizontally, with one line of
 * ellipsized text inside. Both tag their nodes "Chip.chip" and "Chip.text" for tests.
 */
package ru.evtatia.sdk.guiCompose.views.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.theme.ProvideRippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType

/**
 * Always uses the large height, corner radius and padding; the caller picks the text style.
 */
@Composable
public fun ChipChoiceView(
    text: String,
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    enabled: Boolean = true,
    style: TextStyle = AppTheme.typography.body,
    onClick: () -> Unit = {},
) {
    // Remembered so the same source is kept across recompositions; clickable gets it with a null
    // indication, so pressing draws no feedback.
    val interactionSource = remember { MutableInteractionSource() }

    // Disabled is checked first, so enabled = false with checked = true still gives the disabled
    // background.
    val backgroundColor = when {
        !enabled -> AppTheme.colors.background.disabled
        checked -> AppTheme.colors.theme.tint
        else -> AppTheme.colors.theme.tintFade
    }

    // Colors swap with the checked state: inverse text on tint when checked, tint text on tintFade
    // when not.
    val textColor = when {
        !enabled -> AppTheme.colors.type.ghost
        checked -> AppTheme.colors.type.inverse
        else -> AppTheme.colors.theme.tint
    }

    // Clip comes before background so the fill is rounded, and clickable comes before padding so
    // the padded area is also tappable.
    Box(
        modifier = modifier
            .testTag("Chip.chip")
            .height(AppTheme.dimens.chipHeightLarge)
            .clip(RoundedCornerShape(AppTheme.dimens.chipCornerRadiusLarge))
            .background(color = backgroundColor)
            .clickable(
                interactionSource = interactionSource,
                /**
                 * `indication` allows apply custom indication for touch feedback.
                 * Using `null` disables the indication.
                 */
                indication = null,
                enabled = enabled,
                onClick = onClick,
            )
            .padding(
                horizontal = AppTheme.dimens.chipPaddingLarge,
                vertical = 0.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            modifier = Modifier.testTag("Chip.text"),
            text = text,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style,
        )
    }
}

@Composable
public fun ChipView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    large: Boolean = false,
    style: ChipViewStyle = ChipViewStyle.Tint,
    onClick: (() -> Unit)? = null,
) {

    // The ripple type is the opposite of the style: Inverse style gets the Default ripple, and
    // every other style gets the Inverse ripple.
    val rippleType = if (style == ChipViewStyle.Inverse) RippleType.Default else RippleType.Inverse
    ProvideRippleTheme(rippleType) {

        val height = if (large) AppTheme.dimens.chipHeightLarge else AppTheme.dimens.chipHeight
        val cornerRadius =
            if (large) AppTheme.dimens.chipCornerRadiusLarge else AppTheme.dimens.chipCornerRadius
        val background =
            if (enabled) style.backgroundColor else style.disabledBackgroundColor
        // With no handler this is the plain Modifier, so then() adds nothing, and the chip has no
        // click target and no ripple.
        val clickModifier = onClick?.let {
            Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onClick,
                enabled = enabled
            )
        } ?: Modifier
        val horizontalPadding =
            if (large) AppTheme.dimens.chipPaddingLarge else AppTheme.dimens.chipPadding
        val textColor =
            if (enabled) style.textColor else style.disabledTextColor

        Box(
            modifier = modifier
                .testTag("Chip.chip")
                .height(height)
                .clip(RoundedCornerShape(cornerRadius))
                .background(color = background)
                .then(clickModifier)
                .padding(horizontal = horizontalPadding, vertical = 0.dp),
            contentAlignment = Alignment.Center
        ) {
            // The text style is always the theme body style here, unlike ChipChoiceView, which
            // takes a style parameter.
            Text(
                modifier = Modifier.testTag("Chip.text"),
                text = text,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body
            )
        }
    }
}
