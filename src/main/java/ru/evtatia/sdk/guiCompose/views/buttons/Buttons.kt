/*
 * Wraps ProgressButton and FlatButton in five preset styles. Each builds a
 * ButtonDefaults.buttonColors set from AppTheme.colors and passes it on with the caller's text,
 * modifier, enabled flag and click handler. The two filled variants also forward an inProgress
 * flag and ask for the inverse ripple. The three flat variants keep a transparent background in
 * both states and differ only in content color. Every variant shows disabled content in the ghost
 * type color.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType

/**
 * Here enabled defaults to false and inProgress to true, so a caller that omits them gets a
 * disabled button flagged as in progress; secondaryButtonView has the same defaults.
 */
@Composable
fun primaryButtonView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    inProgress: Boolean = true,
    onClick: () -> Unit
) {
    // Filled with the theme tint and inverse text; when disabled it switches to the disabled
    // background and ghost text.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = AppTheme.colors.theme.tint,
        contentColor = AppTheme.colors.type.inverse,
        disabledBackgroundColor = AppTheme.colors.background.disabled,
        disabledContentColor = AppTheme.colors.type.ghost
    )
    ProgressButton(
        text = text,
        modifier = modifier,
        colors = colors,
        enabled = enabled,
        inProgress = inProgress,
        onClick = onClick,
        type = RippleType.Inverse
    )
}

@Composable
fun secondaryButtonView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    inProgress: Boolean = true,
    onClick: () -> Unit
) {
    // Swaps the tint roles of the primary button: the faded tint becomes the background and the
    // full tint becomes the text.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = AppTheme.colors.theme.tintFade,
        contentColor = AppTheme.colors.theme.tint,
        disabledBackgroundColor = AppTheme.colors.background.disabled,
        disabledContentColor = AppTheme.colors.type.ghost
    )
    ProgressButton(
        text = text,
        modifier = modifier,
        colors = colors,
        enabled = enabled,
        inProgress = inProgress,
        onClick = onClick,
        type = RippleType.Inverse
    )
}

@Composable
fun flatButtonView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        contentColor = AppTheme.colors.theme.tint,
        disabledBackgroundColor = Color.Transparent,
        disabledContentColor = AppTheme.colors.type.ghost
    )
    // No rippleType is passed, so FlatButton's own default applies, unlike flatButtonInverseView.
    FlatButton(
        text = text,
        modifier = modifier,
        buttonsColors = colors,
        onClick = onClick,
        enabled = enabled
    )
}

@Composable
fun flatAlertButtonView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Differs from flatButtonView only in its enabled content color, which is the status error
    // color.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        contentColor = AppTheme.colors.status.error,
        disabledBackgroundColor = Color.Transparent,
        disabledContentColor = AppTheme.colors.type.ghost
    )
    FlatButton(
        text = text,
        modifier = modifier,
        buttonsColors = colors,
        onClick = onClick,
        enabled = enabled
    )
}

@Composable
fun flatButtonInverseView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Inverse content is paired with RippleType.Inverse below, the only flat variant that sets a
    // ripple.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        contentColor = AppTheme.colors.type.inverse,
        disabledBackgroundColor = Color.Transparent,
        disabledContentColor = AppTheme.colors.type.ghost
    )
    FlatButton(
        text = text,
        modifier = modifier,
        buttonsColors = colors,
        onClick = onClick,
        enabled = enabled,
        rippleType = RippleType.Inverse
    )
}
