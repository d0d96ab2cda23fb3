package ru.evtatia.sdk.guiCompose.views.listItems.action

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemContent
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemLeftElement

/**
 * List row with a title and subtitle, an optional left image and by default an empty right
 * element; enabled and click state are passed through to ListItem unchanged.
 */
@Composable
fun ItemImageRoundActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    showEmptyItem: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    ListItem(
        contentElement = ListItemContent.DetailContentElement(
            title = title,
            subtitle = subtitle
        ),
        modifier = modifier,
        leftItem = painter?.let {
            // A null painter gives no left element at all, not an empty image slot.
            ListItemLeftElement.ImageElement(it)
        },
        rightItem = if (showEmptyItem) ListItem.EmptyItem else null,
        enabled = enabled,
        onClick = onClick
    )
}
