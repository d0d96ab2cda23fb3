package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.text.font.FontFamily

/**
 * Typography used outside a [YooTheme] and when [YooTheme] gets no font family.
 */
object TypographyDefaults {

    /** The platform font. */
    val fontFamily: FontFamily = FontFamily.Default

    /** [fontFamily] in the light palette's primary text color. */
    val typography: YooTypography = YooTypography(fontFamily, YooColors.light.type.primary)
}
