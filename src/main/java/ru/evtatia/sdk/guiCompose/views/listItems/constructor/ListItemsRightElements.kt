/*
 * Draws the trailing element of a list row by matching the ListItem subtype to one private
 * composable per kind: secondary-colored text, link-colored text, a tint-styled chip, a
 * caller-supplied icon, or a fixed action icon. Each composable gets the caller's modifier and
 * enabled flag. Most of them stay visible when disabled and fade to 0.3 alpha.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.guiCompose.GuiComposeDrawables
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.chips.ChipView
import ru.evtatia.sdk.guiCompose.views.chips.ChipViewStyle

private val whiteColor = Color(0xFFFFFFFF)
private val purpleColor = Color(0xFF7C51FE)
private val lightBlueColor = Color(0xFF72C6FF)

@Composable
private fun LinkRightElement(text: String, color: Color?, modifier: Modifier, enabled: Boolean) {
    // A null link color falls back to the theme tint, so links match the app's accent unless the
    // item overrides it.
    ListItemTitleText(
        text = text,
        modifier = modifier.alpha(alpha = if (enabled) 1f else 0.3f),
        color = color ?: AppTheme.colors.theme.tint
    )
}

@Composable
private fun ActionRightElement(modifier: Modifier, enabled: Boolean) {
    // When disabled, the action icon is not faded like the other elements but left out entirely,
    // so the row shows nothing on the right.
    if (enabled) {
        // The box takes the row height so the centered icon lines up vertically with the row's
        // text.
        Box(
            modifier = modifier.height(AppTheme.dimens.rowHeight),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(id = GuiComposeDrawables.actionIcon),
                contentDescription = null,
                tint = AppTheme.colors.text.tertiary,
            )
        }
    }
}

@Composable
private fun DetailRightElement(text: String, modifier: Modifier, enabled: Boolean) {
    ListItemTitleText(
        text = text,
        modifier = modifier.alpha(alpha = if (enabled) 1f else 0.3f),
        color = AppTheme.colors.text.secondary
    )
}

@Composable
private fun IconRightElement(painter: Painter, tint: Color?, modifier: Modifier, enabled: Boolean) {
    Box(
        modifier = modifier
            .height(AppTheme.dimens.rowHeight)
            .alpha(alpha = if (enabled) 1f else 0.3f),
        contentAlignment = Alignment.Center,
    ) {
        // A null tint becomes Color.Unspecified, which draws the painter in its own colors instead
        // of recoloring it.
        Icon(
            painter = painter,
            contentDescription = null,
            tint = tint ?: Color.Unspecified
        )
    }
}

@Composable
private fun TagRightElement(text: String, modifier: Modifier, enabled: Boolean) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // ChipView gets the enabled flag directly and no alpha is applied here, so the chip
        // handles its own disabled look.
        ChipView(
            text = text, enabled = enabled, style = ChipViewStyle.Tint
        )
    }
}

@Composable
fun ListItem.View(modifier: Modifier, enabled: Boolean) {
    // A TagItem is enabled only when both the row and the item's own enabled flag are true. An
    // EmptyItem shows the action icon.
    when (this) {
        is ListItem.DetailItem -> DetailRightElement(subvalue, modifier, enabled)
        is ListItem.LinkItem -> LinkRightElement(value, valueColor, modifier, enabled)
        is ListItem.TagItem -> TagRightElement(value, modifier, enabled && this.enabled)
        is ListItem.IconItem -> IconRightElement(painter, tint, modifier, enabled)
        is ListItem.EmptyItem -> ActionRightElement(modifier, enabled)
    }
}
