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
        color = AppTheme.colors.textColors.primary,
        textStyle = AppTheme.typography.largeHeadline,
        minHeight = AppTheme.dimens.itemHeightLarge,
        topPadding = AppTheme.dimens.spaceL,
        bottomPadding = AppTheme.dimens.spaceS,
        onHalfWidthChanged = remember(actionWidth) {
            { width: Float ->
                actionWidth.value = width
            }
        },
        trailing = {
            if (!actionText.isNullOrEmpty()) {
                // Until the first width report, maxWidth is Dp(Float.MAX_VALUE). A null or
                // empty actionText shows no action, and onActionClick is never reached.
                HeadlineAction(
                    action = actionText,
                    color = AppTheme.colors.accentColors.main,
                    maxWidth = Dp(actionWidth.value),
                    onClick = onActionClick
                )
            }
        }
    )
}

/**
 * Like HeadlineSecondaryView but in a taller box.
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
    color = AppTheme.colors.textColors.primary,
    textStyle = AppTheme.typography.secondaryHeadline,
    minHeight = AppTheme.dimens.itemHeightLarge,
    topPadding = AppTheme.dimens.spaceL,
    bottomPadding = AppTheme.dimens.spaceS
)
