/*
 * Maps the cards domain state into presentation card items, sending HCE cards to HceCardMapper and
 * offers to CardCreateItemMapper. Both mappers are built once, when this mapper is constructed,
 * and reused on every call.
 */
package app.cards.bindings

import android.content.Context
import app.cards.navigation.CardNavigator
import account.prefs.AppPreferences
import app.cards.presentation.CardItem
import app.cards.presentation.ContactlessPaymentStatus
import app.contactless.card.ContactlessCardRepository
import cards.domain.state.CardsDomain

internal class CardsListMapper(
        prefs: AppPreferences,
        mcbpHceService: ContactlessCardRepository,
        integration: CardNavigator,
) {
    private val hceMapper = HceCardMapper(prefs, mcbpHceService, integration)
    /**
     * The navigator's card package info is read only here, so every later mapping call reuses this
     * one value.
     */
    private val cardMapper = CardCreateItemMapper(integration.getCardPackageInfo())

    fun mapAll(
            context: Context, cardsDomain: CardsDomain, appContaclessPaymentStatus: ContactlessPaymentStatus,
    ): MutableList<CardItem> {
        // Internal cards come first and HCE cards after them, each group in domain order, and
        // every call returns a new list.
        val cards = mutableListOf<CardItem>()
        cards.addAll(cardsDomain.internalCards.map { CardItemFactory.createCardItem(context, it) })
        cards.addAll(
                cardsDomain.hceCards.map
                {
                    hceMapper.createCardItem(context, it, appContaclessPaymentStatus)
                })
        return cards
    }

    fun mapCardItems(context: Context, cardsDomain: CardsDomain): MutableList<CardItem> {
        val cards = mutableListOf<CardItem>()
        cards.addAll(cardsDomain.offers.map { cardMapper.createItem(context, it) })
        return cards
    }

    companion object
}
