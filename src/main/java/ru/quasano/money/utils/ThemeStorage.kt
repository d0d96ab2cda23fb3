/*
 * Keeps the chosen color theme's name and its mode in account public prefs, and rebuilds
 * ColorTheme objects from those prefs on every read. saveTheme writes both values, while
 * getCurrentTheme, getGuiTheme and isNightMode read them back. The companion instead reads the
 * mode from the app-wide analytics config prefs, so it can be called without an instance.
 */
package ru.quasano.money.utils

import android.content.Context
import account.prefs.AccountPrefsManager
import ru.quasano.money.App
import ru.quasano.money.core.base.ThemeMode
import ru.quasano.money.settings_api.api.model.Theme
import ru.evtatia.sdk.guiCompose.theme.Palette
import ui.theme.ColorTheme
import ui.theme.ColorThemeImpl
import ui.theme.ThemeRepository
import ui.theme.applyNightMode
import ui.theme.isDarkTheme

class ThemeStorage(
    private val context: Context,
    private val prefsResolver: AccountPrefsManager,
) : ThemeRepository {
    companion object {

        @JvmStatic
        fun applyCurrentTheme() = currentThemeMode.applyNightMode()

        /**
         * ThemeMode.valueOf throws IllegalArgumentException when the stored string is not exactly
         * a ThemeMode constant name.
         */
        private val currentThemeMode: ThemeMode
            get() = ThemeMode.valueOf(App.getAnalyticsConfig().publicPrefs.themeMode)

        @JvmStatic
        fun isCurrentThemeDark(context: Context) = currentThemeMode.isDarkTheme(context)
    }

    override fun findByBackendName(backendThemeName: String): ColorTheme {
        // The name-to-theme map is rebuilt from all Theme values on each call; if two themes
        // shared a themeName, associateBy would keep the last one.
        val theme = try {
            Theme.values().associateBy(Theme::themeName)
                .get(backendThemeName)
        } catch (e: Exception) {
            Theme.VIOLET
        }

        return theme.fromTheme()
    }

    override fun findByName(name: String): ColorTheme {
        return findThemeByName(name)
    }

    /**
     * The stored theme in the stored mode, read from prefs on every access, so a saveTheme call is
     * seen at once.
     */
    override fun getCurrentTheme(): ColorTheme =
        findThemeByName(prefsResolver.publicPrefs.currentTheme).let { theme ->
            ColorThemeImpl(theme.name, theme.themeRes, ThemeMode.valueOf(prefsResolver.publicPrefs.themeMode))
        }

    /**
     * The palette is chosen by the current theme's name alone, so the stored mode plays no part in
     * which palette is returned.
     */
    override fun getGuiTheme(): Palette = ThemePalettes.getPalette(getCurrentTheme().name)

    override fun isNightMode(): Boolean = getCurrentTheme().themeMode.isDarkTheme(context)

    /**
     * The name and the mode are written as two separate prefs; getCurrentTheme later joins them by
     * looking up the name and applying the stored mode.
     */
    override fun saveTheme(theme: ColorTheme) {
        prefsResolver.publicPrefs.currentTheme = theme.name
        prefsResolver.publicPrefs.themeMode = theme.themeMode.name
    }
}
