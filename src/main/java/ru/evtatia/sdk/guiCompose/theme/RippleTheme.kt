// RippleTheme and LocalRippleTheme are deprecated at error level in compose material 1.7: the old
// ripple (rememberRipple) still reads them, the new one reads LocalRippleConfiguration.
@file:Suppress("DEPRECATION_ERROR")
@file:OptIn(ExperimentalMaterialApi::class)

package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.LocalRippleTheme
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * App theme tool that provides [RippleTheme] to its composable [content] by [type].
 *
 * @param type [RippleType].
 * @param content Composable content.
 */
@Composable
fun ProvideRippleTheme(
    type: RippleType = RippleType.Colored,
    content: @Composable () -> Unit
) {
    // Exhaustive over RippleType, so adding a type fails compilation until it is mapped here.
    val rippleTheme: RippleTheme = when (type) {
        RippleType.Default -> RippleDefault
        RippleType.Inverse -> YooRippleInverseTheme
        RippleType.Colored -> YooRippleColoredTheme
        RippleType.AlwaysWhite -> YooRippleAlwaysWhiteTheme
        RippleType.AlwaysBlack -> RippleAlwaysBlack
    }
    // Only the ripple locals are overridden; every other composition local passes through unchanged.
    CompositionLocalProvider(
        LocalRippleTheme provides rippleTheme,
        LocalRippleConfiguration provides RippleConfiguration(
            rippleTheme.defaultColor(),
            rippleTheme.rippleAlpha()
        ),
        content = content
    )
}
