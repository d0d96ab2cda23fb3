/*
 * Builds two list-row composables on the shared ListItem, each with the title as its text content.
 * They differ only in how the optional painter is wrapped for the left slot: ImageElement in one,
 * AvatarElement in the other. Modifier, enabled state, divider and click handler pass through
 * unchanged.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.action

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemContent
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemLeftElement

@Composable
fun ItemImageRoundActionView(
    title: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    withEmptyItem: Boolean = true,
    isEnabled: Boolean = true,
    showDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        contentElement = ListItemContent.TextContent(title),
        modifier = modifier,
        leftItem = painter?.let { ListItemLeftElement.ImageElement(it) },
        rightItem = if (withEmptyItem) ListItem.EmptyItem else null,
        enabled = isEnabled,
        showDivider = showDivider,
        onClick = onClick
    )
}

@Composable
fun ItemVectorFadeActionView(
    title: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    withEmptyItem: Boolean = true,
    isEnabled: Boolean = true,
    showDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        contentElement = ListItemContent.TextContent(title),
        modifier = modifier,
        leftItem = painter?.let { ListItemLeftElement.AvatarElement(it) },
        rightItem = if (withEmptyItem) ListItem.EmptyItem else null,
        enabled = isEnabled,
        showDivider = showDivider,
        onClick = onClick
    )
}
