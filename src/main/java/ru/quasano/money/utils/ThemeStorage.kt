package ru.quasano.money.utils

import android.content.Context
import account.prefs.AccountPrefsManager
import ru.quasano.money.App
import ru.quasano.money.core.base.ThemeMode
import ru.quasano.money.settings_api.api.model.Theme
import ru.evtatia.sdk.guiCompose.theme.Palette
import ui.theme.ColorTheme
import ui.theme.ThemeRepository
import theme.applyNightMode
import theme.isDarkTheme

class ThemeStorage(
    private val context: Context,
    private val prefsResolver: AccountPrefsManager,
) : ThemeRepository {
    companion object {

        @JvmStatic
        fun applyCurrentTheme() = applyNightMode(currentThemeMode)

        /**
         * Read from the app-wide public prefs rather than the injected prefsResolver, so the
         * static helpers work without an instance.
         */
        private val currentThemeMode: ThemeMode
            get() = Themes.findThemeByName(App.getAnalyticsConfig().getPublicPrefs().getTheme()).themeMode

        @JvmStatic
        fun isCurrentThemeDark(context: Context) = currentThemeMode.isDarkTheme(context)
    }

    override fun findByBackendName(backendThemeName: String): ColorTheme {
        // A name that matches no Theme gives null from the map lookup; the catch only runs if
        // building the map throws.
        val theme = try {
            Theme.values().associateBy(Theme::themeName)
                .get(backendThemeName)
        } catch (e: Exception) {
            Theme.VIOLET
        }

        return Themes.fromTheme(theme)
    }

    override fun findByName(name: String?): ColorTheme {
        return Themes.findThemeByName(name)
    }

    /**
     * Read from prefs on every access, so a saveTheme call is seen at once.
     */
    override val currentTheme: ColorTheme
        get() = Themes.findThemeByName(prefsResolver.getPublicPrefs().getTheme())

    /**
     * Looks up the palette by the current theme name.
     */
    override val guiTheme: Palette
        get() = ThemePalettes[currentTheme.name]

    override val isNightMode: Boolean
        get() = currentTheme.themeMode.isDarkTheme(context)

    /**
     * Stores both the theme name and its mode, so the night mode can be applied before a
     * ColorTheme is resolved.
     */
    override fun saveTheme(theme: ColorTheme) {
        prefsResolver.getPublicPrefs().setTheme(theme.name)
        prefsResolver.getPublicPrefs().setThemeMode(theme.themeMode.name)
    }
}
