package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Background colors of a [YooColors] set.
 *
 * @param default screen background.
 * @param card background of cards, dialogs and sheets.
 * @param cardInverse inverse card background (tooltips).
 * @param placeholder background of empty content.
 * @param placeholderStrong stronger placeholder, for content with no text at all.
 * @param disabled fill of disabled views.
 * @param actionRipple ripple on light surfaces.
 * @param actionRippleInverse ripple on dark or accent surfaces.
 */
@Immutable
data class BackgroundColors(
    val default: Color,
    val card: Color,
    val cardInverse: Color,
    val placeholder: Color,
    val placeholderStrong: Color,
    val disabled: Color,
    val actionRipple: Color,
    val actionRippleInverse: Color,
) {
    val primary: Color get() = default

    val main: Color get() = default

    /** Surface of alert dialogs and bottom sheets. */
    val dialog: Color get() = card

    /** Surface of cards, as the surface group reads it. */
    val background: Color get() = card

    /** Background of tooltips. */
    val tooltip: Color get() = cardInverse
}
