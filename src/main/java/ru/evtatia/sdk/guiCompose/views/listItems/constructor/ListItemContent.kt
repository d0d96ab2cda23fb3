package ru.evtatia.sdk.guiCompose.views.listItems.constructor

/**
 * Middle part of a list item: a single title, or a title over a subtitle in a taller row.
 */
sealed class ListItemContent {
    data class TextContent(
        val text: String,
    ) : ListItemContent()
    data class DetailContentElement(
        val title: String,
        val subtitle: String,
    ) : ListItemContent()
}
