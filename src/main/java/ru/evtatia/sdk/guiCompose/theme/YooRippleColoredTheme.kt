// RippleTheme is deprecated at error level in compose material 1.7; the ripples of this theme still
// implement it, and ProvideRippleTheme hands their colors to the new ripple as well.
@file:Suppress("DEPRECATION_ERROR")

package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Ripple theme whose color follows the active AppTheme palette.
 */
object YooRippleColoredTheme : RippleTheme {

    @Composable
    override fun defaultColor(): Color =
        AppTheme.colors.theme.tint

    /**
     * Alpha is fixed to the light-theme values for black content, so only the color varies with
     * the theme.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(
        contentColor = Color.Black,
        lightTheme = true
    )
}
