/*
 * Builds a copy of the palette in which only the dark theme changes: tintFade becomes the fixed
 * accent color and tintGhost takes the theme's own tintCard.
 */
package topup.widget.colors

import ru.quasano.money.topUpWidget.options.domain.OptionsColor
import ru.evtatia.sdk.guiCompose.theme.Palette

internal fun applyCardBackground(
    currentPalette: Palette,
    color: OptionsColor,
): Palette {
    val baseColors = currentPalette.dark
    val baseThemes = baseColors.theme
    val accentColor = Colors.getAccentColor()

    // Copying at each level keeps every other dark and light field as it was.
    return currentPalette.copy(
        dark = baseColors.copy(
            theme = baseThemes.copy(
                tintFade = accentColor,
                tintGhost = baseThemes.tintCard,
            )
        )
    )
}
