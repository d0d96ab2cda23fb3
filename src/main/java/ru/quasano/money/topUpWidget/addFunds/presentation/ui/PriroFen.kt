/*
 * Draws a full-width card filled with the caller's colour, with a headline title, a description
 * line and a caller-supplied action button stacked from the top. The corner radius, padding,
 * spacing and text styles all come from AppTheme, so a theme change restyles the card without
 * edits here.
 */
package ru.quasano.money.topUpWidget.addFunds.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import io.you.money.R
import ru.evtatia.sdk.guiCompose.theme.AppTheme

/**
 * The caller supplies both the fill colour and the button, so this composable holds no state or
 * click handling of its own; the suppression covers the raw colour literal on the description.
 */
@Composable
@Suppress("MagicNumber")
fun PriroFen(
    backgroundColor: Color,
    actionButton: @Composable () -> Unit,
) {
    // The shape given to background only shapes the fill; the children are not clipped to the
    // rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                backgroundColor,
                RoundedCornerShape(AppTheme.dimens.cornerRadius)
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .padding(AppTheme.dimens.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.dimens.titleBottomSpacing),
                text = stringResource(id = R.string.widget_top_up_title),
                color = Color.White,
                style = AppTheme.typography.headline,
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = AppTheme.dimens.descriptionBottomSpacing),
                text = stringResource(id = R.string.widget_top_up_description),
                color = Color(0xB3FFFFFF),
                style = AppTheme.typography.body,
            )
            // Called last inside the padded Column, so the button sits under the description and
            // shares the content padding.
            actionButton()
        }
    }
}
