package ru.quasano.money.utils

import ru.evtatia.sdk.guiCompose.theme.Palette

/**
 * Resolver for palettes for given theme names.
 */
class ThemePalettes {

    companion object {

        /**
         * Returns [Palette] for given [themeName]; currently always the electric purple pine palette.
         */
        fun getPalette(themeName: String): Palette {
            // themeName is ignored; every name gets the same palette.
            return ComposeTheme.ELECTRIC_PURPLE_PINE.palette
        }
    }
}
