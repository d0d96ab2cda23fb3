/*
 * Draws a large circular icon. The public composable picks a background and tint from AppTheme by
 * the enabled flag and hands them to a private composable. That composable paints a filled circle
 * of iconLargeSize and centers the icon in it. The sized flag decides whether the icon is shrunk
 * to the regular iconSize or keeps Icon's default sizing.
 */
package ru.evtatia.sdk.guiCompose.views.icons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.theme.AppTheme

@Composable
fun IconVectorFadeLargeView(
    painter: Painter,
    modifier: Modifier = Modifier,
    sized: Boolean = false,
    enabled: Boolean = true
) {
    // Background and tint are picked as a pair; a disabled icon takes the disabled background and
    // the disabled text color.
    val background: Color
    val tint: Color
    if (enabled) {
        background = AppTheme.colors.accent.fadeBackground
        tint = AppTheme.colors.accent.fade
    } else {
        background = AppTheme.colors.background.disabled
        tint = AppTheme.colors.text.disabled
    }

    // The caller's modifier is passed on unchanged and becomes the start of the box's modifier
    // chain.
    VectorElement(
        painter = painter,
        sized = sized,
        background = background,
        tint = tint,
        modifier = modifier
    )
}

@Composable
private fun VectorElement(
    painter: Painter,
    sized: Boolean,
    background: Color,
    tint: Color,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .size(AppTheme.dimens.iconLargeSize)
            .background(background, CircleShape),
        contentAlignment = Alignment.TopStart
    ) {
        // The icon's own align(Center) overrides the box's TopStart alignment, and a null
        // contentDescription leaves it without an accessibility label.
        Icon(
            painter = painter, contentDescription = null,
            modifier = Modifier.align(Alignment.Center).then(
                if (sized) {
                    Modifier.size(AppTheme.dimens.iconSize)
                } else {
                    // An empty Modifier adds nothing, so the icon keeps Icon's default size.
                    Modifier
                }
            ),
            tint = tint
        )
    }
}
