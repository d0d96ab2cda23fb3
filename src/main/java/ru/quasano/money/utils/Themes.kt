/*
 * Translates between the UI's ColorTheme objects, which are keyed by their name string, and the
 * settings layer's Theme enum, and maps ThemeMode onto NightMode. Names flow both ways: toTheme
 * turns a ColorTheme name into a Theme constant, and fromTheme turns a Theme back into a name and
 * resolves it against defaultThemes(). The lookups by name fall back to the first entry of
 * defaultThemes() instead of throwing. The string-keyed mappings, toTheme and getLocalizedName,
 * throw IllegalArgumentException for any name they do not list, so a theme name added to one
 * mapping also has to be added to the others.
 */
@file:JvmName("Themes")

package ru.quasano.money.utils

import android.content.Context
import android.content.res.Resources
import ui.theme.ColorTheme
import io.you.money.R
import app.remoteconfig.SharedPrefsRemoteConfig
import ru.quasano.money.App
import ru.quasano.money.core.base.ThemeMode
import ru.quasano.money.remoteconfig.model.AdditionalThemeId
import ru.quasano.money.settings_api.api.model.NightMode
import ru.quasano.money.settings_api.api.model.Theme

private val remoteConfig: SharedPrefsRemoteConfig by lazy {
    SharedPrefsRemoteConfig(
        App.getInstance().getSharedPreferences("remote_config", Context.MODE_PRIVATE),
        App.getInstance().getSharedPreferences("views_marker_config", Context.MODE_PRIVATE),
    )
}

/**
 * Возвращает базовую светлую тему для тёмных вариантов тем
 *
 * @return базовую тему
 */
fun ColorTheme.toBaseTheme(): ColorTheme {
    // Only the three dark names are swapped for their light counterparts, and every other name
    // passes through unchanged. For example, "Dark_Blue" becomes "Blue", while "Water" stays
    // "Water".
    val name = when (name) {
        "Dark_Yellow" -> "YellowFlower"
        "Dark_Blue" -> "Blue"
        "Dark_Green" -> "Green"
        else -> this.name
    }

    // The name is resolved again through findThemeByName. A pass-through name that is not in
    // defaultThemes() therefore comes back as the first default theme rather than as the receiver
    // itself.
    return findThemeByName(name)
}

/**
 * This list is always empty, so findAnyThemeByName currently searches the same themes as
 * findThemeByName.
 */
fun getExtraThemes(): List<ColorTheme> = emptyList()

/**
 * Returns the string resource for the theme's name. Branches are tried top to bottom and the first
 * match wins; a name that is not listed throws IllegalArgumentException instead of falling back.
 */
fun ColorTheme.getLocalizedName(resources: Resources): String = when (name) {
    "Violet" -> resources.getString(R.string.app_theme_name_violet)
    "YellowFlower" -> resources.getString(R.string.app_theme_name_yellow_flower)
    "Waterfall" -> resources.getString(R.string.app_theme_name_waterfall)
    "Water" -> resources.getString(R.string.app_theme_name_water)
    "RedFlower" -> resources.getString(R.string.app_theme_name_red_flower)
    "Foliage" -> resources.getString(R.string.app_theme_name_foliage)
    "Mountings" -> resources.getString(R.string.app_theme_name_mountings)
    "Beach" -> resources.getString(R.string.app_theme_name_beach)
    "Building" -> resources.getString(R.string.app_theme_name_building)
    "Tree" -> resources.getString(R.string.app_theme_name_tree)
    "Blue" -> resources.getString(R.string.app_theme_name_blue)
    "Green" -> resources.getString(R.string.app_theme_name_green)
    "Orange" -> resources.getString(R.string.app_theme_name_orange)
    "BlueGray" -> resources.getString(R.string.app_theme_name_blue_gray)
    "LightBlue" -> resources.getString(R.string.app_theme_name_light_blue)
    "Dark_Yellow" -> resources.getString(R.string.app_theme_name_dark_yellow)
    "Dark_Blue" -> resources.getString(R.string.app_theme_name_dark_blue)
    "Dark_Green" -> resources.getString(R.string.app_theme_name_dark_green)
    // Additional and newer themes are matched by the id and themeName strings defined on their own
    // types, so these branches follow whatever those values are rather than fixed literals.
    AdditionalThemeId.CYBERPUNK_LIGHT.id -> resources.getString(R.string.app_theme_name_cyberpunk_light)
    AdditionalThemeId.CYBERPUNK_DARK.id -> resources.getString(R.string.app_theme_name_cyberpunk_dark)
    AdditionalThemeId.WITCHER.id -> resources.getString(R.string.app_theme_name_witcher)
    Theme.ELECTRIC_PURPLE.themeName -> resources.getString(R.string.app_theme_name_electric_purple)
    Theme.EMERALD_GREEN.themeName -> resources.getString(R.string.app_theme_name_emerald_green)
    Theme.DUSTY_ORANGE.themeName -> resources.getString(R.string.app_theme_name_dusty_orange)
    Theme.CERULEAN.themeName -> resources.getString(R.string.app_theme_name_cerulean)
    Theme.OCHER.themeName -> resources.getString(R.string.app_theme_name_burnt_ocher)
    Theme.PINE.themeName -> resources.getString(R.string.app_theme_name_pine)
    Theme.PURPLE.themeName -> resources.getString(R.string.app_theme_name_purple)
    Theme.SEA.themeName -> resources.getString(R.string.app_theme_name_sea)
    Theme.BATTLESHIP_GREY.themeName -> resources.getString(R.string.app_theme_name_battleship_grey)
    Theme.BURNT_SIENNA.themeName -> resources.getString(R.string.app_theme_name_burnt_sienna)
    else -> throw IllegalArgumentException("color scheme not supported")
}

/**
 * Matches the exact, case-sensitive name. When nothing matches it returns the first default theme,
 * so a caller cannot tell a miss from a real hit on that theme.
 */
fun findThemeByName(name: String): ColorTheme {
    return defaultThemes().firstOrNull { name == it.name } ?: defaultThemes()[0]
}

/**
 * This when is exhaustive over ThemeMode, so a new ThemeMode constant will not compile until it is
 * given a NightMode here.
 */
fun ThemeMode.toNightMode(): NightMode {
    return when (this) {
        ThemeMode.LIGHT -> NightMode.MODE_NIGHT_NO
        ThemeMode.DARK -> NightMode.MODE_NIGHT_YES
        ThemeMode.AS_SYSTEM -> NightMode.MODE_NIGHT_FOLLOW_SYSTEM
    }
}

/**
 * Mirrors fromTheme for every name the two share, except that fromTheme also turns UNKNOWN and
 * null into "Violet". A name that is not listed throws IllegalArgumentException, and the result
 * type is inferred as Theme from the branches.
 */
fun ColorTheme.toTheme() = when (name) {
    "Violet" -> Theme.VIOLET
    "YellowFlower" -> Theme.YELLOW_FLOWER
    "Waterfall" -> Theme.WATERFALL
    "Water" -> Theme.WATER
    "RedFlower" -> Theme.RED_FLOWER
    "Foliage" -> Theme.FOLIAGE
    "Mountings" -> Theme.MOUNTINGS
    "Beach" -> Theme.BEACH
    "Building" -> Theme.BUILDING
    "Tree" -> Theme.TREE
    "Blue" -> Theme.BLUE
    "Green" -> Theme.GREEN
    "Orange" -> Theme.ORANGE
    "BlueGray" -> Theme.BLUE_GRAY
    "LightBlue" -> Theme.LIGHT_BLUE
    "Dark_Yellow" -> Theme.DARK_YELLOW
    "Dark_Blue" -> Theme.DARK_BLUE
    "Dark_Green" -> Theme.DARK_GREEN
    AdditionalThemeId.CYBERPUNK_LIGHT.id -> Theme.CYBERPUNK_LIGHT
    AdditionalThemeId.CYBERPUNK_DARK.id -> Theme.CYBERPUNK_DARK
    AdditionalThemeId.WITCHER.id -> Theme.WITCHER
    Theme.ELECTRIC_PURPLE.themeName -> Theme.ELECTRIC_PURPLE
    Theme.EMERALD_GREEN.themeName -> Theme.EMERALD_GREEN
    Theme.DUSTY_ORANGE.themeName -> Theme.DUSTY_ORANGE
    Theme.CERULEAN.themeName -> Theme.CERULEAN
    Theme.OCHER.themeName -> Theme.OCHER
    Theme.PINE.themeName -> Theme.PINE
    Theme.PURPLE.themeName -> Theme.PURPLE
    Theme.SEA.themeName -> Theme.SEA
    Theme.BATTLESHIP_GREY.themeName -> Theme.BATTLESHIP_GREY
    Theme.BURNT_SIENNA.themeName -> Theme.BURNT_SIENNA
    else -> throw IllegalArgumentException("color scheme not supported")
}

fun Theme?.fromTheme(): ColorTheme {
    val name = when (this) {
        // UNKNOWN and a null receiver both fall back to Violet, so this function can be called on
        // a setting that was never stored. There is no else branch, so this when must cover every
        // Theme constant, and a new constant fails to compile until it is mapped.
        Theme.VIOLET, Theme.UNKNOWN, null -> "Violet"
        Theme.YELLOW_FLOWER -> "YellowFlower"
        Theme.WATERFALL -> "Waterfall"
        Theme.WATER -> "Water"
        Theme.RED_FLOWER -> "RedFlower"
        Theme.FOLIAGE -> "Foliage"
        Theme.MOUNTINGS -> "Mountings"
        Theme.BEACH -> "Beach"
        Theme.BUILDING -> "Building"
        Theme.TREE -> "Tree"
        Theme.BLUE -> "Blue"
        Theme.GREEN -> "Green"
        Theme.ORANGE -> "Orange"
        Theme.BLUE_GRAY -> "BlueGray"
        Theme.LIGHT_BLUE -> "LightBlue"
        Theme.DARK_YELLOW -> "Dark_Yellow"
        Theme.DARK_BLUE -> "Dark_Blue"
        Theme.DARK_GREEN -> "Dark_Green"
        Theme.CYBERPUNK_LIGHT -> AdditionalThemeId.CYBERPUNK_LIGHT.id
        Theme.CYBERPUNK_DARK -> AdditionalThemeId.CYBERPUNK_DARK.id
        Theme.WITCHER -> AdditionalThemeId.WITCHER.id
        Theme.ELECTRIC_PURPLE -> Theme.ELECTRIC_PURPLE.themeName
        Theme.OCHER -> Theme.OCHER.themeName
        Theme.PINE -> Theme.PINE.themeName
        Theme.BURNT_SIENNA -> Theme.BURNT_SIENNA.themeName
        Theme.SEA -> Theme.SEA.themeName
        Theme.PURPLE -> Theme.PURPLE.themeName
        Theme.CERULEAN -> Theme.CERULEAN.themeName
        Theme.EMERALD_GREEN -> Theme.EMERALD_GREEN.themeName
        Theme.DUSTY_ORANGE -> Theme.DUSTY_ORANGE.themeName
        Theme.BATTLESHIP_GREY -> Theme.BATTLESHIP_GREY.themeName
    }
    // The search covers only defaultThemes(), not getExtraThemes(). If the mapped name is absent
    // there, the first default theme is returned.
    return defaultThemes().firstOrNull { it.name == name } ?: defaultThemes().first()
}

/**
 * Uses the same lookup as findThemeByName, but over the default themes followed by the extra
 * themes, so a default theme wins over an extra theme with the same name. The fallback is still
 * the first default theme.
 */
fun findAnyThemeByName(name: String): ColorTheme {
    return (defaultThemes() + getExtraThemes()).firstOrNull { name == it.name } ?: defaultThemes()[0]
}
