/*
 * Shows a text message in a popup bubble with a small arrow pointing at an anchor rectangle,
 * placed either above or below it. tooltipOnboardingView holds the arrow offset as state.
 * PopupTooltip's position provider places the popup with popupOffset and, in the same pass,
 * reports horizontalShift back through a callback. When the bubble is pushed sideways to keep a
 * margin from a screen edge, that value moves the arrow the opposite way, so it stays over the
 * anchor. Position math is in pixels and is converted to dp only for the arrow.
 */
package ru.evtatia.sdk.guiCompose.views.tooltip

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import kotlin.math.roundToInt

@Composable
private fun PopupTooltip(
    anchorBounds: Rect,
    direction: TooltipDirection,
    dismissOnClickOutside: Boolean,
    onDismissRequest: () -> Unit,
    onHorizontalShift: (Dp) -> Unit,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current.density
    // The theme margin is in dp; multiplying by density gives pixels, so it can be compared with
    // the pixel sizes passed to calculatePosition.
    val minHorizontalPadding = AppTheme.dimens.tooltipMinHorizontalPadding.value * density
    val popupPositionProvider = object : PopupPositionProvider {
        // Placement uses the anchorBounds argument rather than the anchorIntBounds supplied by the
        // popup, so the rectangle given by the caller alone decides where the tooltip goes.
        override fun calculatePosition(
            anchorIntBounds: IntRect,
            windowSize: IntSize,
            layoutDirection: LayoutDirection,
            popupContentSize: IntSize
        ): IntOffset {
            // Reports how far the tooltip is moved sideways so the arrow can stay over the anchor
            onHorizontalShift(
                (
                    horizontalShift(
                        anchorBounds = anchorBounds,
                        tooltipSize = popupContentSize,
                        screenSize = windowSize,
                        minHorizontalPadding = minHorizontalPadding
                    ) / density
                    ).dp
            )
            // The result is the popup's top-left corner in window pixels. popupOffset clamps with
            // the same rules as horizontalShift, so the reported shift equals how far this offset
            // moved from the centred position.
            return popupOffset(
                direction = direction,
                anchorBounds = anchorBounds,
                tooltipSize = popupContentSize,
                screenSize = windowSize,
                minHorizontalPadding = minHorizontalPadding
            )
        }
    }
    // dismissOnClickOutside decides whether a tap outside the popup calls onDismissRequest.
    Popup(
        popupPositionProvider = popupPositionProvider,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(
            dismissOnClickOutside = dismissOnClickOutside
        ),
        content = content
    )
}

@Composable
private fun TooltipContent(
    modifier: Modifier,
    message: String,
    textColor: Color,
    backgroundColor: Color,
    direction: TooltipDirection,
    arrowOffset: Dp,
    onClick: () -> Unit = {},
    additionalContent: (@Composable () -> Unit)? = null
) {
    // The arrow is an empty Spacer cut to TooltipShape and filled with the bubble colour. Because
    // offset comes before size, it moves the arrow from its centred place in the parent Column by
    // arrowOffset without changing the Column's layout width.
    val arrow: @Composable () -> Unit = {
        Spacer(
            modifier = Modifier
                .offset(x = arrowOffset)
                .size(
                    width = AppTheme.dimens.tooltipArrowWidth,
                    height = AppTheme.dimens.tooltipArrowHeight
                )
                .clip(TooltipShape(direction))
                .background(backgroundColor)
        )
    }
    val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .widthIn(min = AppTheme.dimens.tooltipMinWidth, max = AppTheme.dimens.tooltipMaxWidth)
                .clip(RoundedCornerShape(AppTheme.dimens.tooltipCornerRadius))
                .background(backgroundColor)
                .padding(
                    horizontal = AppTheme.dimens.tooltipHorizontalPadding,
                    vertical = AppTheme.dimens.tooltipCornerRadius
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = message,
                modifier = Modifier.testTag("Tooltip.message").align(Alignment.Start),
                color = textColor,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.tooltipText
            )
            additionalContent?.invoke()
        }
    }
    // The whole tooltip is tappable with no ripple; onClick defaults to doing nothing, and
    // tooltipOnboardingView passes no handler.
    Column(
        modifier = modifier
            .testTag("Tooltip.root")
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The arrow is placed on the side facing the anchor
        when (direction) {
            // Top places the bubble's bottom edge on the anchor's top, so the arrow is drawn under
            // the bubble; Bottom is the mirror case.
            TooltipDirection.Top -> {
                content()
                arrow()
            }
            TooltipDirection.Bottom -> {
                arrow()
                content()
            }
        }
    }
}

@Composable
fun tooltipOnboardingView(
    message: String,
    onDismissRequest: () -> Unit,
    anchorBounds: Rect,
    direction: TooltipDirection,
    modifier: Modifier = Modifier
) {
    // Starts at zero and is written from calculatePosition during popup layout; the content lambda
    // reads it, so the arrow moves once the real popup size is known.
    var horizontalShift by remember { mutableStateOf(0.dp) }
    PopupTooltip(
        anchorBounds = anchorBounds,
        direction = direction,
        dismissOnClickOutside = true,
        onDismissRequest = onDismissRequest,
        onHorizontalShift = { horizontalShift = it }
    ) {
        val textColor = AppTheme.colors.text.tooltip
        val backgroundColor = AppTheme.colors.background.tooltip
        TooltipContent(
            modifier = modifier,
            message = message,
            textColor = textColor,
            backgroundColor = backgroundColor,
            direction = direction,
            arrowOffset = horizontalShift
        )
    }
}

// Horizontal distance by which the tooltip is moved to stay within the screen
private fun horizontalShift(
    anchorBounds: Rect,
    tooltipSize: IntSize,
    screenSize: IntSize,
    minHorizontalPadding: Float
): Float =
    when {
        // A tooltip no wider than the anchor is treated as fitting, so no shift is reported.
        tooltipSize.width <= anchorBounds.width -> 0f

        // The left edge would fall inside the margin, so the result is negative. Example: centre
        // 100, width 300, margin 16 gives left edge −50 and shift −66, matching popupOffset moving
        // x from −50 to 16; the arrow then moves 66 px left.
        anchorBounds.center.x - tooltipSize.width / 2f < minHorizontalPadding ->
            anchorBounds.center.x - tooltipSize.width / 2f - minHorizontalPadding

        // The right edge would pass the screen, so the result is positive. Example: screen 1080,
        // centre 1000, width 400, margin 16 gives 1200 − 1080 + 16 = 136, equal to popupOffset
        // moving x from 800 to 664.
        anchorBounds.center.x + tooltipSize.width / 2f > screenSize.width ->
            anchorBounds.center.x + tooltipSize.width / 2f - screenSize.width + minHorizontalPadding

        else -> 0f
    }

private fun popupOffset(
    direction: TooltipDirection,
    anchorBounds: Rect,
    tooltipSize: IntSize,
    screenSize: IntSize,
    minHorizontalPadding: Float
): IntOffset {
    // Both directions centre the bubble horizontally on the anchor; only the vertical placement
    // differs, and it is never clamped to the screen.
    var offsetX: Float
    val offsetY: Float
    when (direction) {
        TooltipDirection.Top -> {
            offsetX = anchorBounds.center.x - tooltipSize.width / 2f
            offsetY = anchorBounds.top - tooltipSize.height
        }
        TooltipDirection.Bottom -> {
            offsetX = anchorBounds.center.x - tooltipSize.width / 2f
            offsetY = anchorBounds.bottom
        }
    }
    // The left clamp runs first and the right check below sees the clamped value. For a bubble
    // wider than the screen minus both margins, the right rule therefore wins.
    if (offsetX <= minHorizontalPadding) {
        offsetX = minHorizontalPadding
    }

    return IntOffset(
        x = (
            if (tooltipSize.width + offsetX >= screenSize.width) {
                // Places the right edge at screenSize.width − minHorizontalPadding, keeping the
                // margin on that side.
                screenSize.width - tooltipSize.width - minHorizontalPadding
            } else {
                offsetX
            }
            ).roundToInt(),
        y = offsetY.roundToInt()
    )
}
