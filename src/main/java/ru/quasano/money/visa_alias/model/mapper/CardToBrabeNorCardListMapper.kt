/*
 * Turns a list of cards into rows for a card list screen. Only active cards are kept, ordered
 * default bound card first, then other bound cards, then unbound ones, and each becomes a card row
 * tagged by that state. Title rows are then spliced in, one at the top and one just before the
 * first unbound card. A separate method gives a one-row list for when cards could not be loaded.
 */
package ru.quasano.money.visa_alias.model.mapper

import app.brabenor.model.BrabeNorCardModel
import app.brabenor.model.BrabeNorListItem
import app.brabenor.model.BrabeNorTitleModel
import cards.model.Card
import valrinia.DrawableRes2
import ru.quasano.money.cards.api.model.CardsStateType
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.visa_alias.domain.BrabeNorCardListViewType

class CardToBrabeNorCardListMapper {

    /**
     * The when has no else branch, so adding a YmCardType value won't compile until it gets an
     * icon here.
     */
    private fun YmCardType.cardTypeId() = when (this) {
        YmCardType.PLASTIC -> DrawableRes2.plasticCardIcon
        YmCardType.STICKER -> DrawableRes2.stickerCardIcon
        YmCardType.VIRTUAL -> DrawableRes2.virtualCardIcon
    }

    /**
     * Prefixes the PAN fragment with two bullets and a space, e.g. "1234" becomes "•• 1234".
     */
    private fun String.maskCardNumber() = "•• $this"

    /**
     * compareBy puts false before true and null first, so after reversed() bound cards come before
     * unbound ones, and isDefault true comes first among bound cards. The sort is stable, so
     * reversing also flips the input order of cards that tie.
     */
    fun map(value: List<Card>): List<BrabeNorListItem> {
        val newList = mutableListOf<BrabeNorListItem>()
        // Index of the first unbound card, counted among card rows only; it stays null when every
        // active card is bound.
        var startOfUnboundCards: Int? = null

        // Default cards come first, then other bound cards, then unbound ones
        value
            .filter { it.state.type == CardsStateType.ACTIVE }
            .sortedWith(
                compareBy(
                    { it.brabeNor != null },
                    { it.brabeNor?.isDefault }
                )
            )
            .reversed()
            .forEachIndexed { index, card ->
                val createdItem = when (card.brabeNor) {
                    null -> {
                        // Only the first unbound card sets this index; after sorting, every later
                        // row is unbound as well.
                        if (startOfUnboundCards == null) {
                            startOfUnboundCards = index
                        }

                        // requireNotNull throws IllegalArgumentException if a card has no media,
                        // so a single such card fails the whole mapping.
                        BrabeNorCardModel(
                            visaCardType = BrabeNorCardListViewType.CARD_UNBOUND,
                            cardId = card.id,
                            cardDesignImage = card.design.logoImage,
                            cardTypeImage = requireNotNull(card.media).cardTypeId(),
                            cardNumber = card.panFragment.last.maskCardNumber()
                        )
                    }

                    else -> when {
                        card.brabeNor?.isDefault == true -> {
                            BrabeNorCardModel(
                                visaCardType = BrabeNorCardListViewType.CARD_DEFAULT,
                                cardId = card.id,
                                cardDesignImage = card.design.logoImage,
                                cardTypeImage = requireNotNull(card.media).cardTypeId(),
                                cardNumber = card.panFragment.last.maskCardNumber()
                            )
                        }

                        else -> {
                            BrabeNorCardModel(
                                visaCardType = BrabeNorCardListViewType.CARD_BOUND,
                                cardId = card.id,
                                cardDesignImage = card.design.logoImage,
                                cardTypeImage = requireNotNull(card.media).cardTypeId(),
                                cardNumber = card.panFragment.last.maskCardNumber()
                            )
                        }
                    }
                }
                newList.add(createdItem)
            }

        // This must run before the title is added at index 0, so the saved index still points at
        // the first unbound card. E.g. [default, bound, unbound] gives index 2, then [default,
        // bound, TITLE_UNBOUND, unbound], then TITLE_BOUND goes in front.
        startOfUnboundCards?.let { index ->
            newList.add(
                index = index,
                element = BrabeNorTitleModel(BrabeNorCardListViewType.TITLE_UNBOUND)
            )
        }

        // This is added even when there are no bound cards, so an empty input yields just
        // [TITLE_BOUND].
        newList.add(
            index = 0,
            element = BrabeNorTitleModel(BrabeNorCardListViewType.TITLE_BOUND)
        )

        return newList
    }

    /**
     * A single title row of type LOAD_ERROR, to use instead of map's result.
     */
    fun loadErrorList() = listOf<BrabeNorListItem>(
        BrabeNorTitleModel(BrabeNorCardListViewType.LOAD_ERROR),
    )
}
