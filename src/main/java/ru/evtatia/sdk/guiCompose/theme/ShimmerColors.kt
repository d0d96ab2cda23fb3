package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Colors of loading placeholders (shimmers).
 *
 * @param base placeholder fill.
 * @param accent highlight running over [base].
 */
@Immutable
data class ShimmerColors(
    val base: Color,
    val accent: Color,
)
