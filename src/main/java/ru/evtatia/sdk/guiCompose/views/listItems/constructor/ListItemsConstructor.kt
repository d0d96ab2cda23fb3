/*
 * Builds a clickable list row in Compose from an optional left element, a content element, an
 * optional right element and an optional divider. ListItem sets up a colored ripple and the
 * clickable Row, places the left element in a top-aligned Box and passes the rest to Content.
 * Content measures its own row and stores half of its width in state, which then caps the width of
 * the right element. When both the content and the right item are detail types, LargeDetailContent
 * pairs the title with the subvalue and the subtitle with the value, in two rows. Otherwise the
 * content takes the free width and the right item sits beside it.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.theme.ProvideRippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType

/**
 * Takes the parent BoxScope so the Row can center itself inside that Box. Vertical padding depends
 * only on whether the content is a detail element, even when the two-column detail layout is not
 * chosen.
 */
@Composable
private fun Content(
    scope: BoxScope,
    contentElement: ListItemContent,
    rightItem: ListItem? = null,
    enabled: Boolean
) {
    // A detail content element paired with a right item that is not a DetailItem falls through to
    // the generic branch.
    val isDetail = contentElement is ListItemContent.DetailContentElement
    // Half of the row width in dp; caps the width of the right element
    val savedWidth = remember { mutableStateOf(Float.MAX_VALUE) }
    // Used to turn the measured pixel width into dp.
    val density = LocalDensity.current.density
    with(scope) {
        Row(
            modifier = Modifier
                .padding(
                    end = AppTheme.dimens.spacing,
                    top = if (contentElement is ListItemContent.DetailContentElement) AppTheme.dimens.spacing else 0.dp,
                    bottom = if (contentElement is ListItemContent.DetailContentElement) AppTheme.dimens.spacing else 0.dp
                )
                .fillMaxWidth()
                .onGloballyPositioned {
                    // For example, a 600 px row at density 2.0 stores 600 * 0.5 / 2 = 150, so the
                    // right element is capped at 150.dp. Before the first layout the value is
                    // Float.MAX_VALUE, which sets no real limit. Writing this state after layout
                    // triggers a recomposition with the measured cap.
                    savedWidth.value = it.size.width * 0.5f / density
                }
                .align(Alignment.Center),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The detail layout needs both types. Its modifier carries the width cap and start
            // padding to the right-hand texts.
            if (isDetail && rightItem is ListItem.DetailItem) {
                LargeDetailContent(
                    scope = this,
                    element = contentElement,
                    item = rightItem,
                    modifier = Modifier
                        .widthIn(max = savedWidth.value.dp)
                        .padding(
                            start = AppTheme.dimens.spacingSmall,
                            end = 0.dp,
                            top = 0.dp,
                            bottom = 0.dp
                        ),
                    enabled = enabled
                )
            } else {
                // The weight lets the content fill the width left over after the right item. Only
                // the content is dimmed here; the right item gets the enabled flag and handles its
                // own look.
                contentElement.contentView(
                    Modifier
                        .weight(1f)
                        .alpha(if (enabled) 1f else DISABLED_ALPHA)
                )
                // The right item is pinned to the top of the row instead of being centered
                // vertically.
                rightItem?.let {
                    it.View(
                        Modifier
                            .widthIn(max = savedWidth.value.dp)
                            .padding(
                                start = AppTheme.dimens.spacingSmall,
                                end = 0.dp,
                                top = 0.dp,
                                bottom = 0.dp
                            )
                            .align(Alignment.Top),
                        enabled
                    )
                }
            }
        }
    }
}

/**
 * The caller's modifier goes to both right-hand texts, so subvalue and value share one width cap.
 * The left-hand texts take the remaining space through weight and check for overflow.
 */
@Composable
private fun LargeDetailContent(
    scope: RowScope,
    element: ListItemContent.DetailContentElement,
    item: ListItem.DetailItem,
    modifier: Modifier,
    enabled: Boolean
) {
    with(scope) {
        // Alpha on the whole column dims all four texts together when the item is disabled.
        Column(
            modifier = Modifier
                .weight(1f)
                .alpha(if (enabled) 1f else DISABLED_ALPHA),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                ListItemTitleText(
                    text = element.title,
                    checkTextOverflow = true,
                    modifier = Modifier.weight(1f)
                )
                ListItemTitleText(
                    text = item.subvalue,
                    modifier = modifier
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                ListItemSubtitleText(
                    text = element.subtitle,
                    checkTextOverflow = true,
                    modifier = Modifier.weight(1f)
                )
                ListItemSubtitleText(
                    text = item.value,
                    modifier = modifier
                )
            }
        }
    }
}

/**
 * Public entry point for a single list row. onClick runs only while enabled is true.
 */
@Suppress("LongParameterList")
@Composable
fun ListItem(
    contentElement: ListItemContent,
    modifier: Modifier = Modifier,
    leftItem: ListItemLeftElement? = null,
    rightItem: ListItem? = null,
    enabled: Boolean = true,
    showDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Detail content gets a taller minimum height and larger vertical padding around the left
    // element.
    val isDetailItem = contentElement is ListItemContent.DetailContentElement
    ProvideRippleTheme(RippleType.Colored) {
        // Remembered so the same interaction source, and its ripple state, survives
        // recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        // The clickable comes before the padding, so the ripple and the click area include the
        // start padding.
        Row(
            modifier = modifier
                .testTag("ListItem.root")
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    enabled = enabled,
                    onClick = onClick
                )
                .padding(
                    start = AppTheme.dimens.spacing
                )
                .requiredHeightIn(min = if (isDetailItem) AppTheme.dimens.itemHeightLarge else AppTheme.dimens.itemHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The left element is pinned to the top of the row. Its vertical padding changes with
            // the detail flag.
            leftItem?.let {
                Box(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            end = AppTheme.dimens.spacing,
                            top = if (isDetailItem) AppTheme.dimens.spacing else AppTheme.dimens.spacingSmall,
                            bottom = if (isDetailItem) AppTheme.dimens.spacing else AppTheme.dimens.spacingSmall
                        )
                        .align(Alignment.Top),
                    contentAlignment = Alignment.TopStart
                ) {
                    it.leftView(enabled)
                }
            }
            // This Box repeats the row's required minimum height, so content and divider always
            // have at least the full item height. Its fillMaxWidth takes the width left after the
            // left element.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .requiredHeightIn(min = if (isDetailItem) AppTheme.dimens.itemHeightLarge else AppTheme.dimens.itemHeight),
                contentAlignment = Alignment.TopStart
            ) {
                Content(
                    scope = this,
                    contentElement = contentElement,
                    rightItem = rightItem,
                    enabled = enabled
                )
                // The divider is a child of the same Box as the content, so it is laid out to the
                // right of the left element.
                if (showDivider) {
                    ListItemDivider()
                }
            }
        }
    }
}

/**
 * Opacity applied to dimmed content when the item is disabled.
 */
private const val DISABLED_ALPHA = 0.3f
