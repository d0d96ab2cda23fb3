package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * Text and icon colors of a [YooColors] set.
 *
 * @param primary main text.
 * @param secondary supporting text.
 * @param tertiary least prominent text and chevrons.
 * @param ghost disabled text and placeholders.
 * @param inverse text on accent or inverse backgrounds.
 */
@Immutable
data class TypeColors(
    val primary: Color,
    val secondary: Color,
    val tertiary: Color,
    val ghost: Color,
    val inverse: Color,
) {
    val primaryText: Color get() = primary

    val secondaryText: Color get() = secondary

    /** Titles of list items. */
    val title: Color get() = primary

    /** Labels above values. */
    val label: Color get() = secondary

    /** Text and icons on an accent fill. */
    val onAccent: Color get() = inverse

    /** Text of disabled views. */
    val disabled: Color get() = ghost

    /** Placeholder text of empty fields and cards. */
    val placeholderText: Color get() = ghost

    /** Message text of alert dialogs. */
    val dialogMessage: Color get() = secondary

    /** Text of tooltips, drawn on the inverse tooltip background. */
    val tooltip: Color get() = inverse

    /** Icons drawn on cards. */
    val cardIcon: Color get() = secondary
}
