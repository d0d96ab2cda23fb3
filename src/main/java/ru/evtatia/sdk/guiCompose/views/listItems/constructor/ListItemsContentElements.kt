/*
 * Renders the content area of a list item by branching on the ListItemContent subtype. A text
 * element becomes a single title line. A detail element stacks a title above a subtitle in a
 * column aligned to the top and start. In both branches the caller's modifier goes only to the
 * outermost composable.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun ListItemContent.contentView(
    modifier: Modifier
) {
    when (this) {
        is ListItemContent.TextContent -> {
            defaultContent(
                text = text,
                modifier = modifier,
            )
        }
        is ListItemContent.DetailContentElement -> {
            largeContent(
                title = title,
                subtitle = subtitle,
                modifier = modifier,
            )
        }
    }
}

/**
 * Both branches here call ListItemTitleText with checkTextOverflow set to true, so text-content
 * items get the same title treatment as detail items.
 */
@Composable
private fun defaultContent(
    text: String,
    modifier: Modifier
) {
    ListItemTitleText(
        modifier = modifier,
        text = text,
        checkTextOverflow = true,
    )
}

@Composable
private fun largeContent(
    title: String,
    subtitle: String,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The modifier is already on the Column, so the title and subtitle take default modifiers,
        // and any caller sizing or padding wraps both lines together.
        ListItemTitleText(
            text = title,
            checkTextOverflow = true,
        )
        ListItemSubtitleText(
            text = subtitle,
            checkTextOverflow = true,
        )
    }
}
