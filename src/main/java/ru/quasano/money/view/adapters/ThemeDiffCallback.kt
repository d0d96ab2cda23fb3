package ru.quasano.money.view.adapters

import androidx.recyclerview.widget.DiffUtil
import ui.theme.ColorTheme

/**
 * Themes of the theme list are matched by name; a matched theme is rebound when its style resource
 * or night mode changed.
 */
internal class ThemeDiffCallback : DiffUtil.ItemCallback<ColorTheme>() {

    override fun areItemsTheSame(oldItem: ColorTheme, newItem: ColorTheme): Boolean {
        return oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: ColorTheme, newItem: ColorTheme): Boolean {
        return oldItem.themeRes == newItem.themeRes && oldItem.themeMode == newItem.themeMode
    }
}
