package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * State colors of a [YooColors] set.
 *
 * @param error errors and invalid input.
 * @param inactive borders and marks of inactive or unfocused controls.
 */
@Immutable
data class StatusColors(
    val error: Color,
    val inactive: Color,
)
