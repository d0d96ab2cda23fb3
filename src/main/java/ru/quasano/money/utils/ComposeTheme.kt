package ru.quasano.money.utils

import ru.evtatia.sdk.guiCompose.theme.Palette

/**
 * A wrapper around [Palette] for the Compose UI.
 */
enum class ComposeTheme(val palette: Palette) {

    /**
     * The only theme; its palette comes from ThemeBundle.
     */
    ELECTRIC_PURPLE_PINE(ThemeBundle.palette),

}
