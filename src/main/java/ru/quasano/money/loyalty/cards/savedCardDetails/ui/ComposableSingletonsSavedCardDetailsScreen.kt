package ru.quasano.money.loyalty.cards.savedCardDetails.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import loyalty.partners.CardEditorResources
import loyalty.LoyaltyDrawables
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.icons.iconVectorPrimaryView

// Row with an icon followed by a notice text, padded by the theme dimensions
val savedCardDetailsLambda: @Composable () -> Unit = @Composable {
    // Start arrangement with vertical centering keeps the icon level with the first text line's
    // block, so a multi-line notice stays aligned beside it.
    Row(
        modifier = Modifier.padding(AppTheme.dimens.containerPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon painter comes from LoyaltyDrawables while the text comes from
        // CardEditorResources; both are resource ids resolved at composition.
        iconVectorPrimaryView(
            painter = painterResource(id = LoyaltyDrawables.noticeIcon)
        )
        // Text padding on both sides separates it from the icon and keeps long text off the row's
        // end edge.
        Text(
            text = stringResource(id = CardEditorResources.noticeText),
            modifier = Modifier.padding(
                start = AppTheme.dimens.horizontalTextPadding,
                end = AppTheme.dimens.horizontalTextPadding
            ),
            color = AppTheme.colors.text.primary,
            style = AppTheme.typography.body,
        )
    }
}
