/*
 * Lays out a full-screen message as a centered column of title, subtitle and one button, from top
 * to bottom. It keeps no state, so it shows exactly the arguments of each recomposition.
 */
package ru.evtatia.sdk.two_fa.utils

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.buttons.flatButtonView

/**
 * A full-screen message of the confirmation screens: an optional [title], the [subtitle] and one action, labelled
 * [actionTitle], that runs [action].
 */
@Composable
fun DefaultContentState(
    title: String?,
    subtitle: String,
    actionTitle: String,
    action: () -> Unit
) {
    Column(
        modifier = Modifier.padding(AppTheme.spaces.spaceM),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null title this row is skipped and the subtitle comes first, still with its small
        // top padding.
        if (title != null) {
            Text(
                text = title,
                style = AppTheme.typography.title2,
                color = AppTheme.colors.type.primary,
                textAlign = TextAlign.Center
            )
        }
        Text(
            text = subtitle,
            modifier = Modifier.padding(top = AppTheme.spaces.spaceS),
            style = AppTheme.typography.body,
            color = AppTheme.colors.type.secondary,
            textAlign = TextAlign.Center
        )
        // The button has no enabled flag, so it stays clickable and every click runs action again.
        flatButtonView(
            text = actionTitle,
            modifier = Modifier.padding(top = AppTheme.spaces.spaceM),
            onClick = action
        )
    }
}
