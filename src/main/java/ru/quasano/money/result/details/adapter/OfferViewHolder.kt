package ru.quasano.money.result.details.adapter

import app.operation.model.OfferAdMarkAction
import app.operation.model.OfferClickAction
import app.operation.model.OfferIntentItem
import app.operation.model.OperationDetailsAction
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.offers.widgets.OfferViewXS

internal class OfferViewHolder(
    private val view: OfferViewXS,
    private val handleAction: (OperationDetailsAction) -> Unit
) : DetailsBaseViewHolder<OfferIntentItem>(view) {

    /**
     * The ad mark opens the merchant info only when the offer entity has one. A tap on the whole
     * row always sends OfferClickAction with the full offer, not just its entity.
     */
    fun bind(item: OfferIntentItem) {
        view.setOfferDetails(item.offer.offer, ImageLoader.getImageLoader(view.context))
        view.setOnAdMarkClickListener {
            item.offer.offer.merchantInfo?.let { merchant ->
                handleAction(OfferAdMarkAction(merchant, item.offer.offer.erid))
            }
        }
        itemView.setOnClickListener {
            handleAction(OfferClickAction(item.offer))
        }
    }
}
