/*
 * Lays out a centred column of image, title, optional subtitle and optional button, and routes the
 * one action either to the button or to the whole column. c is the error form: it always passes a
 * subtitle and never a button label, so its retry runs on a tap anywhere in the view.
 */
package ru.evtatia.sdk.guiCompose.views.emptystates

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.buttons.primaryButtonView

/**
 * Large empty state: a centred image over a title and an optional subtitle. With [btnLabel] a
 * button under them calls [action]; without it the whole view is the target of [action], e.g. to
 * retry.
 */
@Composable
fun EmptyStateLargeView(
    centerImage: Painter,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    btnLabel: String? = null,
    action: () -> Unit = {}
) {
    // The column is clickable only when there is no button, so the action never has two targets;
    // with the default empty action the view is still clickable but does nothing.
    val clickModifier = if (btnLabel == null) Modifier.clickable(onClick = action) else Modifier
    // clickable comes before padding, so the tappable area includes the spaceXL inset around the
    // content.
    Column(
        modifier = modifier
            .then(clickModifier)
            .padding(AppTheme.dimens.spaceXL),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null description leaves the image out of accessibility.
        Image(painter = centerImage, contentDescription = null)
        // Full width with centred alignment keeps wrapped lines centred; the gap from the image is
        // spaceL, 24 dp with the default dimens.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.spaceL),
            style = AppTheme.typography.title2,
            color = AppTheme.colors.type.primary,
            textAlign = TextAlign.Center
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.spaceS),
                style = AppTheme.typography.body,
                color = AppTheme.colors.type.secondary,
                textAlign = TextAlign.Center
            )
        }
        // The button sits spaceXL below the title, or below the subtitle when there is one, and is
        // always shown enabled and not in progress.
        if (btnLabel != null) {
            primaryButtonView(
                text = btnLabel,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppTheme.dimens.spaceXL),
                enabled = true,
                inProgress = false,
                onClick = action
            )
        }
    }
}

/**
 * Error state: [EmptyStateLargeView] with [icon], [title] and [subTitle] whose whole area calls
 * [retryAction].
 */
@Composable
fun c(
    icon: Painter,
    title: String,
    subTitle: String,
    retryAction: () -> Unit,
    modifier: Modifier = Modifier
) = EmptyStateLargeView(
    centerImage = icon,
    title = title,
    modifier = modifier,
    subtitle = subTitle,
    action = retryAction
)
