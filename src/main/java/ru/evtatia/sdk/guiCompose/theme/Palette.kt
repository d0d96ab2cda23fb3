package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Immutable

/**
 * Pair of color sets a theme picks from: [light] for the day mode, [dark] for the night mode.
 */
@Immutable
data class Palette(
    val light: YooColors,
    val dark: YooColors,
)
