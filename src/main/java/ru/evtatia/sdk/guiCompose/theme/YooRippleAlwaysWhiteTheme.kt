// RippleTheme is deprecated at error level in compose material 1.7; the ripples of this theme still
// implement it, and ProvideRippleTheme hands their colors to the new ripple as well.
@file:Suppress("DEPRECATION_ERROR")

package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Ripple theme whose color comes from the light palette's inverse ripple, so it stays the same
 * whatever theme is active.
 */
object YooRippleAlwaysWhiteTheme : RippleTheme {

    @Composable
    override fun defaultColor(): Color =
        YooColors.light.background.actionRippleInverse

    /**
     * Alpha is always computed as for black content on a light theme, independent of the current
     * theme.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(
        contentColor = Color.Black,
        lightTheme = true
    )
}
