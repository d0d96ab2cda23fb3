package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Closed set of list item contents; a when over it needs no else branch, and EmptyItem stands for
 * a slot with nothing shown.
 */
sealed class ListItem {
    object EmptyItem : ListItem()
    data class Detail(
        val value: String,
        val subvalue: String,
    ) : ListItem()
    data class Link(
        val value: String,
        val valueColor: Color?,
    ) : ListItem()
    data class Tag(
        val value: String,
        val enabled: Boolean,
    ) : ListItem()
    data class Icon(
        val painter: Painter,
        val tint: Color?,
    ) : ListItem()
}
