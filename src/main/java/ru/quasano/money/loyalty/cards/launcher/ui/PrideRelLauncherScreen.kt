/*
 * Shows a card block: a headline with an "all" action, then either a shimmer placeholder while
 * loading or a horizontal row of loyalty cards. The screen creates one scroll state and one
 * Throttle and passes both into Content, so the headline action and every tile in the row use the
 * same Throttle instance. Each click forwards to one of three navigation callbacks supplied by the
 * caller, and the screen keeps no other state.
 */
package ru.quasano.money.loyalty.cards.launcher.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import loyalty.partners.CardEditorResources
import ru.evtatia.sdk.guiCompose.theme.AppTheme
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinePrimaryActionLargeView
import ru.evtatia.sdk.guiCompose.views.util.Throttle

@Composable
fun PrideRelLauncherScreen(
    uiState: CardsScreenState,
    onOpenAllDiscountCards: () -> Unit,
    onOpenCardDetails: (cardId: String) -> Unit,
    onOpenAddCard: () -> Unit
) {
    // The scroll state is created here rather than inside Content, so the row's scroll position
    // survives uiState switching between Loading and Content while this screen stays in the
    // composition.
    val state = rememberLazyListState()
    // remember keeps one Throttle across recompositions; a new instance on each recomposition
    // would lose whatever timing it tracks between clicks.
    val throttle = remember { Throttle() }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HeadlinePrimaryActionLargeView(
            text = stringResource(id = CardEditorResources.string.title_my_cards),
            actionText = stringResource(id = CardEditorResources.string.action_all),
            onActionClick = {
                throttle.runIfIntervalElapsed {
                    onOpenAllDiscountCards()
                }
            }
        )

        when (uiState) {
            CardsScreenState.Loading -> {
                Progress()
            }

            is CardsScreenState.Content -> {
                Content(state, uiState, throttle, onOpenAllDiscountCards, onOpenCardDetails, onOpenAddCard)
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun Content(
    state: LazyListState,
    content: CardsScreenState.Content,
    throttle: Throttle,
    onOpenAllDiscountCards: () -> Unit,
    onOpenCardDetails: (cardId: String) -> Unit,
    onOpenAddCard: () -> Unit
) {
    // Providing null turns off the overscroll effect, but only for this row.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = AppTheme.spacing.contentPadding),
            state = state,
            contentPadding = PaddingValues(horizontal = AppTheme.spacing.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemGap)
        ) {
            // An empty list puts a promo tile first, and it opens the same full list as the
            // headline action, so the row holds the promo tile and the add tile. With three cards,
            // the row instead holds four items: the add tile followed by the three cards.
            if (content.data.isEmpty()) {
                item {
                    CardPromoItem(
                        onClick = {
                            throttle.runIfIntervalElapsed {
                                onOpenAllDiscountCards()
                            }
                        }
                    )
                }
            }
            item {
                CardAddItem(
                    onClick = {
                        throttle.runIfIntervalElapsed {
                            onOpenAddCard()
                        }
                    }
                )
            }
            // No key is given, so Compose tracks these items by position; each click passes that
            // card's id to the details callback.
            items(content.data) { item ->
                LauncherLoyaltyCard(
                    partnerName = item.partnerName,
                    cardDesignUrl = item.partnerImageUrl,
                    onClick = {
                        throttle.runIfIntervalElapsed {
                            onOpenCardDetails(item.id)
                        }
                    }
                )
            }
        }
    }
}

/**
 * While loading, a shimmer placeholder appears under the headline in place of the card row.
 */
@Composable
private fun Progress() {
    ShimmerCardsScreen()
}
