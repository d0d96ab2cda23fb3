package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Text styles of the design system in [fontFamily] and [color]; [YooTheme] builds it with the
 * palette's primary text color and [AppTheme.typography] (also read as [AppTheme.font] and
 * [AppTheme.textStyles]) reads it.
 *
 * The scale is the one of the view text styles (GuiWidget.Text.*): display1 34sp, headline1 28sp,
 * title1 24sp, title2 20sp, title3 17sp, body 15sp, caption1 13sp, caption2 11sp. The getters below
 * are the names the screens read for steps of that scale.
 */
@Immutable
class YooTypography(
    val fontFamily: FontFamily,
    val color: Color,
) {
    private fun style(size: Int, lineHeight: Int, weight: FontWeight) = TextStyle(
        color = color,
        fontFamily = fontFamily,
        fontWeight = weight,
        fontSize = size.sp,
        lineHeight = lineHeight.sp,
    )

    val display1: TextStyle = style(34, 40, FontWeight.Bold)
    val headline1: TextStyle = style(28, 34, FontWeight.Bold)
    val title1: TextStyle = style(24, 30, FontWeight.Bold)
    val title2: TextStyle = style(20, 26, FontWeight.Bold)
    val title3: TextStyle = style(17, 22, FontWeight.Medium)
    val body: TextStyle = style(15, 20, FontWeight.Normal)
    val button: TextStyle = style(15, 20, FontWeight.Medium)
    val caption1: TextStyle = style(13, 18, FontWeight.Normal)
    val caption2: TextStyle = style(11, 14, FontWeight.Normal)

    /** Small labels in medium weight. */
    val mediumMicro: TextStyle = caption2.copy(fontWeight = FontWeight.Medium)

    val largeHeadline: TextStyle get() = headline1
    val headline: TextStyle get() = title1
    val secondaryHeadline: TextStyle get() = title2
    val dialogTitle: TextStyle get() = title2
    val title: TextStyle get() = title3
    val subhead: TextStyle get() = title3
    val cardText: TextStyle get() = body
    val description: TextStyle get() = body
    val dialogMessage: TextStyle get() = body
    val caption: TextStyle get() = caption1
    val subtitle: TextStyle get() = caption1
    val tooltipText: TextStyle get() = caption1
    val placeholderStyle: TextStyle get() = caption1
    val footnote: TextStyle get() = caption2
}
