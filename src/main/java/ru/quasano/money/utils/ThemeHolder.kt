/*
 * Builds one color set by copying the SDK's dark defaults and overriding three theme tints, two
 * text colors and two background colors. It then uses that set for both palette slots.
 */
package ru.quasano.money.utils

import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.Palette
import ru.evtatia.sdk.guiCompose.theme.ThemeColors
import ru.evtatia.sdk.guiCompose.theme.YooColors

private val defaultTheme = YooColors.dark.copy(
    theme = ThemeColors(
        tint = Color(0xFF8EFA4F),
        tintBg = Color(0xFF2C2439),
        tintCard = Color(0xFF453959),
    ),
    type = YooColors.dark.type.copy(
        ghost = Color(0xFFB3B3B3),
        inverse = Color(0xFF1A1A1A),
    ),
    background = YooColors.dark.background.copy(
        cardInverse = Color(0xFF151515),
        actionRippleInverse = Color(0x14000000),
    ),
)

/**
 * Light and dark are the same object, so this palette looks the same whatever night mode the
 * system is in.
 */
val themeBundle = Palette(
    light = defaultTheme,
    dark = defaultTheme,
)
