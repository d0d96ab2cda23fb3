/*
 * Supplies the built-in theme list, a single dark theme entry, and a describeTheme extension that
 * returns null for every theme.
 */
package ru.quasano.money.utils

import android.content.Context
import io.you.money.R
import ru.quasano.money.core.base.ThemeMode
import ui.theme.ColorTheme
import ui.theme.ColorThemeImpl

fun defaultThemes(): List<ColorTheme> = listOf(
    ColorThemeImpl(
        name = "ElectricPurple",
        themeRes = R.style.Theme_Yoo_Money_ElectricPurplePine,
        themeMode = ThemeMode.DARK
    ),
)

fun ColorTheme.describeTheme(context: Context): String? = null
