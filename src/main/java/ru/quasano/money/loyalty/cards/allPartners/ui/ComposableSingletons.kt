/*
 * Keeps one composable lambda in an object, so every caller shares the same instance. The lambda
 * draws the all-partners title from a string resource in the theme's primary text color with
 * medium-weight body typography.
 */
package ru.quasano.money.loyalty.cards.allPartners.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import loyalty.partners.CardEditorResources
import ru.evtatia.sdk.guiCompose.theme.AppTheme

/**
 * Cached title text of the all partners screen.
 */
@Suppress("ClassName", "FunctionName")
internal object ComposableSingletons {
    val `lambda-1`: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(CardEditorResources.allPartnersTitle),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body.copy(fontWeight = FontWeight.Medium)
        )
    }
}
