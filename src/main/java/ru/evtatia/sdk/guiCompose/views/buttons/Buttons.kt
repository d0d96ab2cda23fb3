package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType

/**
 * Filled primary button. By default it is disabled and shows progress, so callers must pass
 * enabled and inProgress explicitly.
 */
@Composable
fun PrimaryButtonView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    inProgress: Boolean = true,
    onClick: () -> Unit
) {
    // Disabled colors are shared with SecondaryButtonView, so both look the same when inactive.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = AppTheme.colors.actionRippleInverse.actionRipple,
        contentColor = AppTheme.colors.alert.ghostAlert,
        disabledBackgroundColor = AppTheme.colors.ghost.actionRipple,
        disabledContentColor = AppTheme.colors.alert.alert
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

/**
 * Secondary filled button with the same defaults as PrimaryButtonView: disabled and in progress
 * unless told otherwise.
 */
@Composable
fun SecondaryButtonView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    inProgress: Boolean = true,
    onClick: () -> Unit
) {
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = AppTheme.colors.actionRippleInverse.border,
        contentColor = AppTheme.colors.actionRippleInverse.actionRipple,
        disabledBackgroundColor = AppTheme.colors.ghost.actionRipple,
        disabledContentColor = AppTheme.colors.alert.alert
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

/**
 * Transparent button; only the text color changes between enabled and disabled.
 */
@Composable
fun FlatButtonView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        contentColor = AppTheme.colors.actionRippleInverse.actionRipple,
        disabledBackgroundColor = Color.Transparent,
        disabledContentColor = AppTheme.colors.alert.alert
    )
    FlatButton(
        text = text,
        modifier = modifier,
        colors = colors,
        onClick = onClick,
        enabled = enabled
    )
}

/**
 * Same as FlatButtonView but with the alert palette for enabled text.
 */
@Composable
fun FlatAlertButtonView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        contentColor = AppTheme.colors.alert.actionRipple,
        disabledBackgroundColor = Color.Transparent,
        disabledContentColor = AppTheme.colors.alert.alert
    )
    FlatButton(
        text = text,
        modifier = modifier,
        colors = colors,
        onClick = onClick,
        enabled = enabled
    )
}

/**
 * Flat button for use on inverse backgrounds; unlike the other flat buttons it passes the inverse
 * ripple type.
 */
@Composable
fun FlatButtonInverseView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = Color.Transparent,
        contentColor = AppTheme.colors.alert.divider,
        disabledBackgroundColor = Color.Transparent,
        disabledContentColor = AppTheme.colors.alert.border
    )
    FlatButton(
        text = text,
        modifier = modifier,
        colors = colors,
        onClick = onClick,
        enabled = enabled,
        rippleType = RippleType.Inverse
    )
}
