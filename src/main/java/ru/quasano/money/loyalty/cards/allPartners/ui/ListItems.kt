/*
 * Compose rows for a list of loyalty-card partners: an "add card" row, a section header, a partner
 * row and the partner-name text it uses. Each row takes its content from a `PartnersListItem`
 * variant and reports taps through the callback it is given. `PartnerItemView` hands its own data
 * item back to its caller on tap, and it draws the name through `PartnerName`. The rows keep no
 * state beyond the remembered interaction source that each clickable row owns.
 */
package ru.quasano.money.loyalty.cards.allPartners.ui

import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import loyalty.partners.CardEditorResources
import dimens.LoyaltyCardDimens
import ru.quasano.money.loyalty.cards.allPartners.PartnersListItem
import ru.quasano.money.loyalty.cards.ui.views.PartnerCardS
import io.you.money.R
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlineSecondaryLargeView

/**
 * Padding comes before `clickable`, so the click area and ripple sit inside the medium inset.
 */
@Composable
fun AddCardItemView(onClick: () -> Unit) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = AppTheme.dimens.medium, vertical = AppTheme.dimens.medium)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = onClick
        ),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start
) {
    // Tile sized and rounded from the small card dimensions, so the add icon matches the width
    // and corners of the card thumbnails beside it.
    Box(
        modifier = Modifier
            .width(dimensionResource(LoyaltyCardDimens.smallCardWidth))
            .background(
                AppTheme.colors.surface.primary,
                RoundedCornerShape(dimensionResource(LoyaltyCardDimens.smallCardCornerRadius))
            )
    ) {

        // The Box fixes only the width, so the icon's small vertical padding sets the tile's
        // height. With a null content description, the icon adds no spoken label of its own.
        Icon(
            painter = painterResource(id = R.drawable.ic_add),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(
                    vertical = AppTheme.dimens.small
                ),
            tint = AppTheme.colors.text.primary
        )
    }
    // The label is taken from the card editor's resources and is spaced from the tile by medium
    // horizontal padding.
    val text = stringResource(id = CardEditorResources.addCardLabel)
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = AppTheme.dimens.medium),
        style = AppTheme.typography.title
    )
}

/**
 * Only the start edge is inset, by the large dimension, and the other three sides are zeroed
 * explicitly.
 */
@Composable
fun HeaderItemView(data: PartnersListItem.HeaderItem) {
    HeadlineSecondaryLargeView(
        data.title,
        modifier = Modifier.padding(
            start = AppTheme.dimens.large,
            top = 0.dp,
            end = 0.dp,
            bottom = 0.dp
        )
    )
}

/**
 * Here `clickable` comes before padding, so the whole padded row takes taps, and the tapped item
 * itself is passed to `onClick`.
 */
@Composable
fun PartnerItemView(data: PartnersListItem.PartnerItem, onClick: (PartnersListItem.PartnerItem) -> Unit) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(),
            onClick = { onClick(data) }
        )
        .padding(horizontal = AppTheme.dimens.medium, vertical = AppTheme.dimens.small),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.Start
) {
    // The small card thumbnail is loaded from the partner's image URL.
    PartnerCardS(imageUrl = data.partnerImageUrl)
    Column(
        modifier = Modifier.padding(horizontal = AppTheme.dimens.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The subtitle is shown only when it differs from the partner name
        val subtitle = data.subtitle
        // For example, subtitle "Coffee club" with name "Bean" gives two lines, while a null
        // subtitle or a subtitle of "Bean" gives the name alone.
        if (subtitle != null && subtitle != data.partnerName) {
            PartnerName(data.partnerName)
            Text(
                text = subtitle,
                style = AppTheme.typography.subtitle,
                color = AppTheme.colors.text.secondary,
                maxLines = 2
            )
        } else {
            // Both branches call `PartnerName` first, so the name keeps the same position and
            // style whether or not a subtitle follows.
            PartnerName(data.partnerName)
        }
    }
}

/**
 * Shared by both branches of the partner row; the name is capped at two lines in title style.
 */
@Composable
fun PartnerName(name: String) {
    Text(
        text = name,
        maxLines = 2,
        style = AppTheme.typography.title
    )
}
