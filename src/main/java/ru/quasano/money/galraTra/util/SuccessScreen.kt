/*
 * Shows a centered column with a title, a secondary description and a full-width close button,
 * taking all text from string resources and styling from AppTheme. The button is always enabled
 * and never shows progress, so a tap goes straight to onClose and the caller decides what closing
 * does.
 */
package ru.quasano.money.galraTra.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import marketing.survey.resources.R
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.buttons.primaryButtonView

@Composable
fun SuccessScreen(onClose: () -> Unit) {
    // The column fills width but not height, so Arrangement.Center only has a visible effect when
    // the parent gives it more height than its content needs.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppTheme.spacing.medium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.marketing_survey_success_title),
            modifier = Modifier.padding(top = AppTheme.spacing.small),
            color = AppTheme.colors.text.primaryText,
            style = AppTheme.typography.title,
            textAlign = TextAlign.Center
        )

        Text(
            text = stringResource(R.string.marketing_survey_success_description),
            modifier = Modifier.padding(top = AppTheme.spacing.large),
            color = AppTheme.colors.text.secondaryText,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center
        )

        // Top padding grows from small to large to xLarge down the column, which puts the most
        // space above the button.
        primaryButtonView(
            text = stringResource(R.string.marketing_survey_success_close),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.spacing.xLarge),
            enabled = true,
            inProgress = false,
            onClick = onClose
        )
    }
}
