/*
 * Contract for finding, saving and reporting the active colour theme and its palette.
 */
package ui.theme

import ru.evtatia.sdk.guiCompose.theme.Palette

interface ThemeRepository {
    fun getCurrentTheme(): ColorTheme

    fun saveTheme(theme: ColorTheme)
    fun isNightMode(): Boolean
    /**
     * Unlike findByName, this may return null, so callers must handle unknown backend names.
     */
    fun findByBackendName(backendThemeName: String): ColorTheme?
    fun findByName(name: String): ColorTheme
    fun getGuiTheme(): Palette
}
