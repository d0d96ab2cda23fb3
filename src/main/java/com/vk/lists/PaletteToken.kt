package com.vk.lists

/**
 * Palette ids the list views paint with; each resolves through [com.vk.palette.PaletteColors]
 * against the current theme.
 */
object PaletteToken {
    /**
     * The window background of the theme, so painted strips match the screen behind the list.
     */
    val background: Int = android.R.attr.colorBackground
}
