/*
 * Maps any theme name onto a smaller set of target names by grouping aliases. For example, the
 * names of GREEN and EMERALD_GREEN both give EMERALD_GREEN's name. Matching is exact,
 * case-sensitive string equality, and any unmatched name, including an empty one, falls back to
 * ELECTRIC_PURPLE's name.
 */
package ru.quasano.money.utils

import ru.quasano.money.settings_api.api.model.Theme

class ThemeNameResolver() {

    fun toKnownThemeName(themeName: String): String {
        return when (themeName) {
            Theme.GREEN.themeName, Theme.EMERALD_GREEN.themeName -> Theme.EMERALD_GREEN.themeName
            Theme.ORANGE.themeName, Theme.DUSTY_ORANGE.themeName -> Theme.DUSTY_ORANGE.themeName
            Theme.BLUE.themeName, Theme.LIGHT_BLUE.themeName, Theme.CERULEAN.themeName -> Theme.CERULEAN.themeName
            Theme.FOLIAGE.themeName, Theme.WATER.themeName, Theme.YELLOW_FLOWER.themeName, Theme.OCHER.themeName -> Theme.OCHER.themeName
            // The literal "Dark_Green" is matched alongside the enum names, so that spelling also
            // resolves to PINE; "Dark_Blue" and "Dark_Yellow" below work the same way.
            Theme.WATERFALL.themeName, Theme.DARK_GREEN.themeName, "Dark_Green", Theme.PINE.themeName -> Theme.PINE.themeName
            Theme.BUILDING.themeName, Theme.BEACH.themeName, Theme.PURPLE.themeName -> Theme.PURPLE.themeName
            Theme.MOUNTINGS.themeName, Theme.TREE.themeName, Theme.DARK_BLUE.themeName, "Dark_Blue", Theme.SEA.themeName -> Theme.SEA.themeName
            Theme.BLUE_GRAY.themeName, Theme.BATTLESHIP_GREY.themeName -> Theme.BATTLESHIP_GREY.themeName
            // RED_FLOWER and DARK_YELLOW names resolve to BURNT_SIENNA.
            Theme.RED_FLOWER.themeName, Theme.DARK_YELLOW.themeName, "Dark_Yellow" -> Theme.BURNT_SIENNA.themeName
            Theme.BURNT_SIENNA.themeName -> Theme.BURNT_SIENNA.themeName
            else -> Theme.ELECTRIC_PURPLE.themeName
        }
    }
}
