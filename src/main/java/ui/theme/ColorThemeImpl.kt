/*
 * Value implementation of ColorTheme whose mode follows the system when omitted.
 */
package ui.theme

import ru.quasano.money.core.base.ThemeMode

data class ColorThemeImpl(
    override val name: String,
    override val themeRes: Int,
    override val themeMode: ThemeMode = ThemeMode.AS_SYSTEM
) : ColorTheme
