package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontFamily

/**
 * Provides a [YooColors] instance. The theme value is updated immediately when function YooTheme is recomposed.
 */
val LocalYooColors = staticCompositionLocalOf { YooColors.light }

/**
 * Provides a [YooDimens] instance. The theme value is updated immediately when function YooTheme is recomposed.
 */
val LocalYooDimens = staticCompositionLocalOf { YooDimensDefaults.phone() }

/**
 * Provides a [YooTypography] instance. The theme value is updated immediately when function YooTheme is recomposed.
 */
val LocalYooTypography = staticCompositionLocalOf { TypographyDefaults.typography }

/**
 * App theme.
 *
 * @param palette [Palette] instance to provide (light and dark color systems).
 * @param darkTheme flag to use [Palette.dark] or [Palette.light].
 * @param rippleType [RippleType].
 * @param fontFamily loaded font family.
 * @param content Composable content.
 */
@Composable
fun YooTheme(
    palette: Palette = Palette(light = YooColors.light, dark = YooColors.dark),
    darkTheme: Boolean = isSystemInDarkTheme(),
    rippleType: RippleType = RippleType.Colored,
    fontFamily: FontFamily? = null,
    content: @Composable () -> Unit
) {
    // The darkTheme flag alone picks the color set.
    val colors = if (darkTheme) palette.dark else palette.light
    // Strictly greater than 600dp, so a width of exactly 600dp still gets phone dimensions.
    val dimens = if (LocalConfiguration.current.screenWidthDp > 600) YooDimensDefaults.tablet()
    else YooDimensDefaults.phone()
    // Text color comes from the chosen palette's body type color, so switching darkTheme also
    // changes the default text color.
    val typography = YooTypography(
        fontFamily ?: TypographyDefaults.fontFamily,
        colors.type.primary
    )
    CompositionLocalProvider(
        LocalYooColors provides colors,
        LocalYooDimens provides dimens,
        LocalYooTypography provides typography
    ) {
        // Ripple is provided inside the color, dimension and typography providers, so content sees
        // all four locals from this call together.
        ProvideRippleTheme(rippleType, content)
    }
}
