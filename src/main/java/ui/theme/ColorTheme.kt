/*
 * Describes a selectable theme by display name, theme resource id and light or dark mode.
 */
package ui.theme

import ru.quasano.money.core.base.ThemeMode

interface ColorTheme {
    val themeRes: Int
    val themeMode: ThemeMode
    val name: String
}
