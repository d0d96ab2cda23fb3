// RippleTheme is deprecated at error level in compose material 1.7; the ripples of this theme still
// implement it, and ProvideRippleTheme hands their colors to the new ripple as well.
@file:Suppress("DEPRECATION_ERROR")

package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Ripple theme whose color comes from the light palette's ripple for light surfaces, so it stays
 * dark whatever theme is active.
 */
object RippleAlwaysBlack : RippleTheme {

    @Composable
    override fun defaultColor(): Color =
        YooColors.light.background.actionRipple

    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(
        contentColor = Color.Black,
        lightTheme = true
    )
}
