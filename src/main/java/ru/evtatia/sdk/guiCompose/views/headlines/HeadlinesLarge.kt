package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.evtatia.sdk.guiCompose.theme.AppTheme

@Composable
fun HeadlinePrimaryActionLargeView(
    text: String,
    modifier: Modifier = Modifier,
    actionText: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    onActionClick: () -> Unit = {}
) {
    // Width reported by the headline, used as the space available to the action
    val actionWidth = remember { mutableStateOf(Float.MAX_VALUE) }
    // Each width change reported by the headline writes actionWidth and recomposes the action, so
    // the action is sized from the headline's latest layout.
    Headline(
        text = text,
        modifier = modifier,
        maxLines = maxLines,
        headingColor = AppTheme.colors().textColors().primary(),
        defaultStyle = AppTheme.typography().largeHeadline(),
        fontSize = AppTheme.dimens().primaryLargeFontSize(),
        lineHeight = AppTheme.dimens().primaryLargeLineHeight(),
        letterSpacing = AppTheme.dimens().defaultSpacing(),
        onWidthChanged = remember(actionWidth) {
            { width: Float ->
                actionWidth.value = width
            }
        },
        actionButton = {
            if (!actionText.isNullOrEmpty()) {
                // Until the first width report, availableSpace is Dp(Float.MAX_VALUE). A null or
                // empty actionText shows no action, and onActionClick is never reached.
                HeadlineAction(
                    highlightedText = actionText,
                    highlightedColor = AppTheme.colors().accentColors().main(),
                    availableSpace = Dp(actionWidth.value),
                    onActionClick = onActionClick
                )
            }
        }
    )
}

/**
 * Like HeadlineSecondaryView but with the large secondary font size and line height.
 */
@Composable
fun HeadlineSecondaryLargeView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE
) = Headline(
    text = text,
    modifier = modifier,
    maxLines = maxLines,
    headingColor = AppTheme.colors().textColors().primary(),
    defaultStyle = AppTheme.typography().secondaryHeadline(),
    fontSize = AppTheme.dimens().secondaryLargeFontSize(),
    lineHeight = AppTheme.dimens().secondaryLargeLineHeight(),
    letterSpacing = AppTheme.dimens().defaultSpacing()
)
