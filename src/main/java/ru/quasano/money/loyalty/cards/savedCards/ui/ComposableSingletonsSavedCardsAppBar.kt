/*
 * Holds one shared composable lambda that draws the saved-cards title. Its colour comes from the
 * theme's primary text colour, and its style is the theme title typography with the weight set to
 * medium.
 */
package ru.quasano.money.loyalty.cards.savedCards.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import loyalty.partners.CardEditorResources
import ru.evtatia.sdk.guiCompose.theme.AppTheme

@Suppress("PropertyName")
internal object ComposableSingletonsSavedCardsAppBar {

    /**
     * It takes no parameters, so this one stored instance can fill any title slot.
     */
    internal val `appBarLambda`: @Composable () -> Unit = {
        Text(
            text = stringResource(CardEditorResources.string.saved_cards_title),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.title.copy(
                fontWeight = FontWeight.Medium
            )
        )
    }
}
