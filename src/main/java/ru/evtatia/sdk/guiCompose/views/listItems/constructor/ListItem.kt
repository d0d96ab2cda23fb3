/*
 * Closed set of list-row content kinds: an empty placeholder, a value with subvalue, a link with
 * optional colour, a tag with an enabled flag, and a tinted icon.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Being sealed, all variants are declared here, so a when over ListItem can cover every case
 * without an else branch.
 */
sealed class ListItem {
    object EmptyItem : ListItem()
    data class DetailItem(
        val value: String,
        val subvalue: String,
    ) : ListItem()
    data class LinkItem(
        val value: String,
        val valueColor: Color?,
    ) : ListItem()
    data class TagItem(
        val value: String,
        val enabled: Boolean,
    ) : ListItem()
    data class IconItem(
        val painter: Painter,
        val tint: Color?,
    ) : ListItem()
}
