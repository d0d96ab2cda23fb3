/*
 * Shows the paged partners list under a leading add-card row and asks for the next page as
 * scrolling nears the end. A derived nearEnd flag reads the scroll layout, and an effect keyed on
 * it, hasMore and the list size calls loadNext. A single remembered Throttle is shared by the
 * add-card row and every partner row, so their taps are limited together.
 */
package ru.quasano.money.loyalty.cards.allPartners.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import ru.quasano.money.loyalty.cards.allPartners.PartnersListItem
import ru.evtatia.sdk.guiCompose.views.util.Throttle

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun AllPartnersList(
    listState: LazyListState,
    list: List<PartnersListItem>,
    hasMore: Boolean,
    loadNext: () -> Unit,
    onNewCard: () -> Unit,
    onNewCardByPartner: (PartnersListItem.PartnerItem) -> Unit
) {
    // The throttle is remembered, so it keeps its last-run time across recompositions.
    val throttle = remember { Throttle(1000) }

    // Request the next page when the list is close to its end
    val listSize by rememberUpdatedState(list.size)
    // Keyed only on listState; listSize comes through rememberUpdatedState, so the derived state
    // reads the newest size without being rebuilt for each page.
    val nearEnd by remember(listState) {
        derivedStateOf {
            // LazyColumn indices count the add-card row as 0, so list item i has index i+1. With
            // 100 items and last visible index 75, 100 - 75 = 25 < 30, so nearEnd is true.
            val lastVisible = listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            listSize > 0 && listSize - lastVisible < 30
        }
    }
    // The list.size key reruns the effect when a page arrives while nearEnd stays true, so loading
    // continues until the end moves far enough away or hasMore turns false.
    LaunchedEffect(nearEnd, hasMore, list.size) {
        if (nearEnd && hasMore) {
            loadNext()
        }
    }

    CompositionLocalProvider(
        LocalOverscrollConfiguration provides null
    ) {
        LazyColumn(state = listState) {
            item {
                AddCardItemView {
                    throttle.runIfIntervalElapsed(onNewCard)
                }
            }

            itemsIndexed(list) { i, partnersListItem ->
                when (partnersListItem) {
                    is PartnersListItem.HeaderItem -> HeaderItemView(partnersListItem)

                    is PartnersListItem.PartnerItem -> PartnerItemView(partnersListItem) { partner ->
                        throttle.runIfIntervalElapsed {
                            onNewCardByPartner(partner)
                        }
                    }
                }
            }
        }
    }
}
