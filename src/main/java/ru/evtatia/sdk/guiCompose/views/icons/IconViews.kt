/*
 * Draws small round icons at the theme's icon size, either from a painter or from a short text
 * value. The two image views scale the painter into that square, one of them clipped to a circle,
 * and drop alpha to 0.3 when disabled. The six vector and value views only choose a content colour
 * and a circle background colour from the theme (filled accent, faded accent or transparent). When
 * disabled, each swaps its content colour, and any non-transparent background, for the disabled
 * colours. They then hand both colours to one of two private builders that draw the circle with a
 * centered icon or caption text.
 */
package ru.evtatia.sdk.guiCompose.views.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import ru.evtatia.sdk.guiCompose.theme.AppTheme

/**
 * ContentScale.Inside only shrinks a painter larger than the square and never enlarges a smaller
 * one. There is no clip, so the image keeps its own outline.
 */
@Composable
fun iconImageView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .size(AppTheme.dimens.iconSize),
        contentScale = ContentScale.Inside,
        alpha = if (enabled) 1f else 0.3f
    )
}

/**
 * Crop fills the whole square while keeping the aspect ratio and cuts off the overflow before the
 * circular clip. For example, a wide 40×20 painter is scaled until its height fills the square and
 * loses its left and right edges.
 */
@Composable
fun iconImageRoundView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .size(AppTheme.dimens.iconSize)
            .clip(CircleShape),
        contentScale = ContentScale.Crop,
        alpha = if (enabled) 1f else 0.3f
    )
}

@Composable
fun iconVectorPrimaryView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Filled variant: the content uses the on-accent text colour over the main accent circle.
    val textColor = if(enabled) AppTheme.colors.text.onAccent else AppTheme.colors.text.disabled
    val backgroundColor = if (enabled) AppTheme.colors.accent.main else AppTheme.colors.background.disabled
    VectorElement(painter, textColor, backgroundColor, modifier)
}

@Composable
fun iconVectorFadeView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Faded variant: both colours come from the accent's faded pair.
    val textColor = if(enabled) AppTheme.colors.accent.fade else AppTheme.colors.text.disabled
    val backgroundColor = if (enabled) AppTheme.colors.accent.fadeBackground else AppTheme.colors.background.disabled
    VectorElement(painter, textColor, backgroundColor, modifier)
}

@Composable
fun iconVectorView(
    painter: Painter,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val textColor = if(enabled) AppTheme.colors.accent.main else AppTheme.colors.text.disabled
    // The background stays transparent even when disabled, so only the tint signals the disabled
    // state.
    val backgroundColor = Color.Transparent
    VectorElement(painter, textColor, backgroundColor, modifier)
}

@Composable
fun iconValuePrimaryView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val textColor = if(enabled) AppTheme.colors.text.onAccent else AppTheme.colors.text.disabled
    val backgroundColor = if (enabled) AppTheme.colors.accent.main else AppTheme.colors.background.disabled
    ValueElement(text, textColor, backgroundColor, modifier)
}

@Composable
fun iconValueFadeView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val textColor = if(enabled) AppTheme.colors.accent.fade else AppTheme.colors.text.disabled
    val backgroundColor = if (enabled) AppTheme.colors.accent.fadeBackground else AppTheme.colors.background.disabled
    ValueElement(text, textColor, backgroundColor, modifier)
}

@Composable
fun iconValueView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val textColor = if(enabled) AppTheme.colors.accent.main else AppTheme.colors.text.disabled
    val backgroundColor = Color.Transparent
    ValueElement(text, textColor, backgroundColor, modifier)
}

/**
 * The caller's modifier comes first in the chain, so a size it sets takes precedence over
 * iconSize, and the circle is painted over whatever area remains.
 */
@Composable
private fun VectorElement(
    painter: Painter,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier
) {
    // The TopStart default is overridden by the child's own align(Center).
    Box(
        modifier = modifier
            .size(AppTheme.dimens.iconSize)
            .background(
                color = backgroundColor,
                shape = CircleShape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = textColor
        )
    }
}

/**
 * This mirrors VectorElement, but draws the value as text in the theme's caption style.
 */
@Composable
private fun ValueElement(
    text: String,
    textColor: Color,
    backgroundColor: Color,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .size(AppTheme.dimens.iconSize)
            .background(
                color = backgroundColor,
                shape = CircleShape
            ),
        contentAlignment = Alignment.TopStart,
    ){
        // With maxLines = 1, a value too long for the circle is cut on one line rather than
        // wrapping into a second line.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = textColor,
            maxLines = 1,
            style = AppTheme.typography.caption
        )
    }
}
