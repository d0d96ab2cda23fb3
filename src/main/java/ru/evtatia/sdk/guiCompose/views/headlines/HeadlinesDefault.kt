package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.theme.AppTheme

/**
 * Secondary headline at default size.
 * maxLines defaults to Int.MAX_VALUE, so text is never cut short unless a caller sets a limit.
 */
@Composable
fun HeadlineSecondaryView(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = Int.MAX_VALUE
) = Headline(
    text = text,
    modifier = modifier,
    maxLines = maxLines,
    color = AppTheme.colors.textColors.primary,
    textStyle = AppTheme.typography.secondaryHeadline,
    minHeight = AppTheme.dimens.itemHeight,
    topPadding = AppTheme.dimens.spaceL,
    bottomPadding = AppTheme.dimens.spaceS
)
