package ru.quasano.money.utils

import ru.evtatia.sdk.guiCompose.theme.Palette
import ru.evtatia.sdk.guiCompose.theme.YooColors

/**
 * Colours of the app's only theme for the Compose UI: the design system's light colours for the
 * day mode and its dark colours for the night mode.
 */
object ThemeBundle {

    val palette: Palette = Palette(light = YooColors.light, dark = YooColors.dark)
}
