package ru.evtatia.sdk.guiCompose.views.listItems.action

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemContent
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemLeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemRightElement

@Composable
fun ItemImageRoundActionView(
    title: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    withEmptyItem: Boolean = true,
    isEnabled: Boolean = true,
    isSelected: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        content = ListItemContent.TextContent(title),
        modifier = modifier,
        leftElement = painter?.let { ListItemLeftElement.ImageElement(it) },
        rightElement = if (withEmptyItem) ListItemRightElement.EmptyItem else null,
        isEnabled = isEnabled,
        isSelected = isSelected,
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
    isSelected: Boolean = false,
    onClick: () -> Unit = {}
) {
    ListItem(
        content = ListItemContent.TextContent(title),
        modifier = modifier,
        leftElement = painter?.let { ListItemLeftElement.AvatarElement(it) },
        rightElement = if (withEmptyItem) ListItemRightElement.EmptyItem else null,
        isEnabled = isEnabled,
        isSelected = isSelected,
        onClick = onClick
    )
}
