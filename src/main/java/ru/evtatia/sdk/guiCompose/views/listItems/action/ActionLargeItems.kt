package ru.evtatia.sdk.guiCompose.views.listItems.action

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemContent
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemLeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemRightElement

/**
 * List row with a title and subtitle, an optional left image and by default an empty right
 * element; enabled, highlight and click state are passed through to ListItem unchanged.
 */
@Composable
fun ItemImageRoundActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    showEmptyItem: Boolean = true,
    enabled: Boolean = true,
    highlighted: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        content = ListItemContent.DetailContentElement(
            title = title,
            subtitle = subtitle
        ),
        modifier = modifier,
        leftElement = painter?.let {
            // A null painter gives no left element at all, not an empty image slot.
            ListItemLeftElement.ImageElement(it)
        },
        rightElement = if (showEmptyItem) ListItemRightElement.EmptyItem else null,
        isEnabled = enabled,
        isHighlighted = highlighted,
        onClick = onClick
    )
}
