package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.ui.graphics.painter.Painter

/**
 * Left slot of a list item. The image elements differ in how the image is framed (plain, round,
 * vector on no fill, on a fade circle, on a primary circle); the value elements show a short text
 * in place of an image (plain, on a fade circle, on a primary circle).
 */
sealed class ListItemLeftElement {
    data class IconElement(val image: Painter) : ListItemLeftElement()
    data class ImageElement(val image: Painter) : ListItemLeftElement()
    data class BadgeElement(val image: Painter) : ListItemLeftElement()
    data class AvatarElement(val image: Painter) : ListItemLeftElement()
    data class ThumbnailElement(val image: Painter) : ListItemLeftElement()
    data class SwitchElement(val value: String) : ListItemLeftElement()
    data class CheckboxElement(val value: String) : ListItemLeftElement()
    data class RadioElement(val value: String) : ListItemLeftElement()
}
