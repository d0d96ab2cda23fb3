/*
 * Builds the saved-cards screen as one lazy vertical list: an optional large header, one entry per
 * saved card, an optional small header, partner tiles paired two to a row, and an optional
 * all-partners button. The private composables each lay out a single entry, while SavedCardsList
 * decides their order and the pairing. Every clickable entry hands its item, as a StabilityMarker,
 * to the caller's single itemAction callback through one remembered Throttle. The list's
 * overscroll effect is switched off.
 */
package ru.quasano.money.loyalty.cards.savedCards.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import app.savedcards.AllPartnersItem
import app.savedcards.CardItem
import app.savedcards.LargeHeaderItem
import app.savedcards.StabilityMarker
import app.savedcards.PartnerItem
import app.savedcards.SmallHeaderItem

import ru.quasano.money.loyalty.cards.savedCards.ScreenState
import ru.quasano.money.loyalty.cards.ui.views.LoyaltyCardMDetailed
import ru.quasano.money.loyalty.cards.ui.views.PartnerCardM
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.buttons.flatButtonView
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlineSecondaryLargeView
import ru.evtatia.sdk.guiCompose.views.util.Throttle

@Composable
private fun allPartnersItem(item: AllPartnersItem, onClick: () -> Unit) {
    // Only vertical padding is applied, so the centred button sits in the middle of the full row
    // width.
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(
            vertical = AppTheme.dimens.verticalMargin,
            horizontal = 0.dp
        ), contentAlignment = Alignment.Center
    ) {
        flatButtonView(text = item.text, onClick = onClick)
    }
}

@Composable
private fun cardItem(item: CardItem, onClick: () -> Unit) {
    // The merchant title is shown as the partner name when present; when it is null, the card
    // title is shown in both places.
    with(item.card) {
        LoyaltyCardMDetailed(
            partnerName = merchantTitle ?: title,
            imageUrl = cover,
            cardTitle = title,
            subtitle = number,
            onClick = onClick,
            modifier = Modifier
                .testTag("SavedCardsListTestTags.savedCard")
                .padding(
                    horizontal = AppTheme.dimens.horizontalMargin,
                    vertical = AppTheme.dimens.verticalMarginSmall
                )
        )
    }
}

@Composable
private fun largeHeaderItem(item: LargeHeaderItem) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.dimens.horizontalMargin,
                vertical = AppTheme.dimens.verticalMargin
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both texts fill the width and are centre-aligned, so Alignment.Start on the column has
        // no visible effect on them.
        Text(
            text = item.title,
            style = AppTheme.typography.headline,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier.fillMaxWidth().padding(
                top = AppTheme.dimens.horizontalMargin
            ),
            text = item.subtitle,
            color = AppTheme.colors.text.secondary,
            style = AppTheme.typography.body,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun RowScope.partnerItem(item: PartnerItem, onClick: () -> Unit) {
    with(item.partner) {
        PartnerCardM(
            imageUrl = partnerImageUrl,
            partnerName = partnerName,
            onClick = onClick,
            modifier = Modifier
                .testTag("SavedCardsListTestTags.addPartnerCardButton")
                .weight(1f),
        )
    }
}

@Composable
private fun partnerRow(first: PartnerItem, second: PartnerItem?, onItemClick: (StabilityMarker) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = AppTheme.dimens.horizontalMargin,
                vertical = AppTheme.dimens.bottomMargin
            ),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),
        verticalAlignment = Alignment.Top
    ) {
        partnerItem(
            item = first
        ) {
            onItemClick(first)
        }

        // With an odd partner count, the last row has no second item.
        if (second != null) {
            partnerItem(
                item = second
            ) {
                onItemClick(second)
            }
        } else {
            // The weighted Spacer fills the empty half, so a lone tile keeps half the width
            // instead of stretching across the row.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

@Composable
private fun smallHeaderItem(item: SmallHeaderItem) {
    HeadlineSecondaryLargeView(text = item.text.uppercase())
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SavedCardsList(
    state: ScreenState.Content,
    itemAction: (StabilityMarker) -> Unit,
    listState: LazyListState
) {

    // Every click goes through this one throttle, so its interval check is shared by cards,
    // partner tiles and the all-partners button rather than kept per entry.
    fun onItemClick(throttle: Throttle, itemAction: (StabilityMarker) -> Unit, item: StabilityMarker) {
        throttle.runIfIntervalElapsed {
            itemAction(item)
        }
    }
    // remember keeps the same Throttle across recompositions; creating a new one on each
    // recomposition would discard any timing state it holds.
    val throttle = remember { Throttle(minInterval = 1000) }

    // Providing null for the overscroll configuration turns off the overscroll effect for this
    // LazyColumn.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        LazyColumn(state = listState) {
            // The order of the item blocks below is the on-screen order; a null header or button
            // adds no entry at all.
            with(state.cards) {
                largeHeader?.let { header ->
                    item {
                        largeHeaderItem(header)
                    }
                }
                cardItems.forEach { item ->
                    item {
                        cardItem(item) {
                            onItemClick(throttle, itemAction, item)
                        }
                    }
                }
                smallHeader?.let { header ->
                    item {
                        smallHeaderItem(header)
                    }
                }
                // Partners are shown two per row
                for (index in 0 until partnerItems.size step 2) {
                    // The index steps through 0, 2, 4 and so on. For example, five partners give
                    // the rows (0,1), (2,3) and (4,null), because getOrNull returns null past the
                    // end. An empty list adds no rows.
                    val first = partnerItems[index]
                    val second = partnerItems.getOrNull(index = index + 1)
                    item {
                        partnerRow(first = first, second = second) {
                            // it is whichever PartnerItem in the row was tapped, first or second.
                            onItemClick(throttle, itemAction, it)
                        }
                    }
                }
                allPartners?.let { item ->
                    item {
                        // The AllPartnersItem itself is passed as the clicked item, so itemAction
                        // tells it apart from cards and partners by its type.
                        allPartnersItem(item) {
                            onItemClick(throttle, itemAction, item)
                        }
                    }
                }
            }
        }
    }
}
