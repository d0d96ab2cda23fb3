/*
 * Draws a full-width headline row and a compact one-line action label that can sit in the
 * headline's trailing slot. Headline pads a Box horizontally, pins a Row to the Box's bottom, and
 * gives the title all width left over after the trailing content. Both texts align on their first
 * baseline, so an action sits level with the title. Headline also reports half its Row's width in
 * dp through onHalfWidthChanged.
 */
package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.theme.ProvideRippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType

@Composable
internal fun Headline(
    text: String,
    modifier: Modifier,
    maxLines: Int,
    color: Color,
    textStyle: TextStyle,
    minHeight: Dp,
    topPadding: Dp,
    bottomPadding: Dp,
    onClick: (() -> Unit)? = null,
    onHalfWidthChanged: (Float) -> Unit = {},
    trailing: @Composable (RowScope.() -> Unit)? = null
) {
    // Read once per composition and used to turn the Row's pixel width into dp.
    val density = LocalDensity.current.density
    ProvideRippleTheme(type = RippleType.Colored) {
        // The clickable comes before the padding, so the touch and ripple area covers the
        // horizontal padding too. When onClick is null the click is disabled. With
        // contentAlignment BottomCenter, any extra height from minHeight ends up above the Row.
        Box(
            modifier = modifier
                .testTag("Headline.root")
                .fillMaxWidth()
                .heightIn(min = minHeight)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    enabled = onClick != null,
                    onClick = { onClick?.invoke() }
                )
                .padding(
                    start = AppTheme.spacing.medium,
                    top = 0.dp,
                    end = AppTheme.spacing.medium,
                    bottom = 0.dp
                ),
            contentAlignment = Alignment.BottomCenter
        ) {
            Row(
                modifier = Modifier
                    .padding(top = topPadding)
                    .onGloballyPositioned {
                        // Pixels are halved, then divided by density. For example, a 720 px Row at
                        // density 2.0 reports 720 * 0.5 / 2 = 180. This fires on every layout
                        // position change, not only when the width changes.
                        onHalfWidthChanged(it.size.width * 0.5f / density)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) measures the title after the trailing content, so a long title
                // ellipsizes instead of pushing the action out. The bottom padding sits inside the
                // text's own box.
                Text(
                    text = text,
                    modifier = Modifier
                        .testTag("Headline.text")
                        .weight(1f)
                        .padding(bottom = bottomPadding)
                        .alignBy(FirstBaseline),
                    color = color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    style = textStyle
                )
                // Invoked with the Row's scope, which lets RowScope.HeadlineAction be passed as
                // trailing.
                trailing?.invoke(this)
            }
        }
    }
}

/**
 * The padding comes before widthIn, so the total width can reach maxWidth plus the medium spacing.
 * The clickable comes last, so the start padding cannot be tapped. indication = null means there
 * is no ripple even under the colored ripple theme.
 */
@Composable
internal fun RowScope.HeadlineAction(
    action: String,
    color: Color,
    maxWidth: Dp,
    onClick: () -> Unit,
) {
    Text(
        text = action,
        modifier = Modifier
            .testTag("Headline.action")
            .padding(
                start = AppTheme.spacing.medium,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            )
            .widthIn(max = maxWidth)
            .alignBy(FirstBaseline)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = AppTheme.typography.body
    )
}
