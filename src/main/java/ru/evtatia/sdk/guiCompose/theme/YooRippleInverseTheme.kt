package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Ripple theme taking its color from the active palette's ghost group.
 */
object YooRippleInverseTheme : RippleTheme {

    @Composable
    override fun defaultColor(): Color =
        AppTheme.colors.ghost.actionRippleInverse

    /**
     * Alpha stays at the light-theme values for black content even on dark themes.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(
        contentColor = Color.Black,
        lightTheme = true
    )
}
