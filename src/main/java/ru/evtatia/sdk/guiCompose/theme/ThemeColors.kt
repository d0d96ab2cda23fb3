package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Tint (accent) colors of a [YooColors] set.
 *
 * @param tint accent color: links, active controls, filled primary buttons.
 * @param tintBg tinted screen background.
 * @param tintCard tinted card background.
 * @param tintFade light accent background under accent content (fade icons, chips).
 * @param tintGhost half-transparent accent for disabled accent content.
 */
@Immutable
data class ThemeColors(
    val tint: Color,
    val tintBg: Color,
    val tintCard: Color,
    val tintFade: Color = tint.copy(alpha = 0.12f),
    val tintGhost: Color = tint.copy(alpha = 0.5f),
) {
    /** Accent color, as the accent group of the screens reads it. */
    val main: Color get() = tint

    /** Accent content drawn on [fadeBackground]. */
    val fade: Color get() = tint

    /** Background of accent content ([fade]). */
    val fadeBackground: Color get() = tintFade

    /** Accent fill of icons and buttons. */
    val accent: Color get() = tint

    /** Fill of tinted cards. */
    val cardBackground: Color get() = tintCard

    /** Fill behind accent icons. */
    val iconBackground: Color get() = tintFade

    /** Tinted background of a whole screen. */
    val background: Color get() = tintBg
}
