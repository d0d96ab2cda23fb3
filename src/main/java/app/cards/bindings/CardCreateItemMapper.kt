/*
 * Builds the offer items for ordering a new card, one per CardItemType, each with a localized
 * title that may carry a cost suffix taken from CardsConfigInfo. HCE and virtual offers mention
 * the cost only when it is free, while sticker and plastic offers mention it only when it is not
 * zero.
 */
package app.cards.bindings

import android.content.Context
import app.cards.presentation.OfferCardItem
import cards.config.CardsConfigInfo
import valrinia.DrawableRes2
import valrinia.R
import valrinia.StringRes2
import ru.quasano.money.cards.entity.CardItemType

class CardCreateItemMapper(private val cardsConfigInfo: CardsConfigInfo) {

    /**
     * The free label is added only for an exact 0f cost, so a cost of 0.5f gives an empty suffix.
     */
    private fun createFreeCostSuffix(context: Context, cardCost: Float) = if (cardCost == 0f) " — ${context.getString(R.string.cards_cost_free)}" else ""

    /**
     * toInt truncates, so a configured cost of 299.9f is shown as 299.
     */
    private fun createPaidCostSuffix(context: Context, cardCost: Float) = if (cardCost != 0f) " — ${context.getString(R.string.cards_cost_price, cardCost.toInt())}" else ""

    /**
     * Any type other than the three create types falls through to the plastic card offer,
     * including types that are not create offers.
     */
    fun createItem(context: Context, type: CardItemType): OfferCardItem {
        return when (type) {
            CardItemType.CREATE_HCE -> OfferCardItem(
                type,
                title = context.getString(StringRes2.cards_create_hce) + createFreeCostSuffix(context, cardsConfigInfo.hceCardCost),
                description = null,
                imageResource = DrawableRes2.ic_card_hce,
            )
            CardItemType.CREATE_VIRTUAL -> OfferCardItem(
                type,
                title = context.getString(StringRes2.cards_create_virtual) + createFreeCostSuffix(context, cardsConfigInfo.virtualCardCost),
                description = null,
                imageResource = DrawableRes2.ic_card_virtual,
            )
            CardItemType.CREATE_STICKER -> OfferCardItem(
                type,
                title = context.getString(StringRes2.cards_create_sticker) + createPaidCostSuffix(context, cardsConfigInfo.stickerCost),
                description = null,
                imageResource = DrawableRes2.ic_card_sticker,
            )
            else -> OfferCardItem(
                type,
                title = context.getString(StringRes2.cards_create_plastic) + createPaidCostSuffix(context, cardsConfigInfo.plasticCardCost),
                description = null,
                imageResource = DrawableRes2.ic_card_ym,
            )
        }
    }
}
