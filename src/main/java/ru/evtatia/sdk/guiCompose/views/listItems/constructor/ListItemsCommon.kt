package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.AppTheme

/**
 * Only callable inside a Box; it is aligned to the bottom of that Box, so it overlays the row's
 * last pixels rather than adding height below it.
 */
@Composable
fun BoxScope.ListItemDivider() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.dimens.dividerHeight)
            .background(AppTheme.colors.divider)
            .align(Alignment.BottomCenter)
    )
}

/**
 * Text past the line limit ends in an ellipsis: one line by default, two when multiline is true.
 * With checkTextOverflow a single-line text that does not fit gets a second line.
 */
@Composable
fun ListItemTitleText(
    text: String, modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.text.title, multiline: Boolean = false,
    checkTextOverflow: Boolean = false
) {
    var maxLines by remember(text, multiline) { mutableStateOf(if (multiline) 2 else 1) }
    Text(
        text = text,
        modifier = modifier,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = AppTheme.typography.title,
        onTextLayout = { result ->
            if (checkTextOverflow && maxLines == 1 && result.hasVisualOverflow) maxLines = 2
        }
    )
}

/**
 * No color is passed here, so the color comes from the subtitle style or the surrounding content.
 * With checkTextOverflow a single-line text that does not fit gets a second line.
 */
@Composable
fun ListItemSubtitleText(
    text: String, modifier: Modifier = Modifier, multiline: Boolean = false,
    checkTextOverflow: Boolean = false
) {
    var maxLines by remember(text, multiline) { mutableStateOf(if (multiline) 2 else 1) }
    Text(
        text = text,
        modifier = modifier,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = AppTheme.typography.subtitle,
        onTextLayout = { result ->
            if (checkTextOverflow && maxLines == 1 && result.hasVisualOverflow) maxLines = 2
        }
    )
}
