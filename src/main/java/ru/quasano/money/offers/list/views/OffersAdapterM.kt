/*
 * Shows offer list items in a RecyclerView, choosing the view class by item type and binding only
 * real offers. ListAdapter diffs each submitted list with OfferListItemDiffCallback.
 * getItemViewType maps an offer item to TYPE_OFFER and a placeholder to TYPE_PLACEHOLDER.
 * onCreateViewHolder builds the matching view in code, and onBindViewHolder fills offer views and
 * wires their two click callbacks.
 */
package ru.quasano.money.offers.list.views

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import offeritems.OfferListItem
import offeritems.OfferListItemDiffCallback
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.entity.OfferListViewEntity
import ru.quasano.money.offers.widgets.OfferViewM
import ru.quasano.money.offers.widgets.OfferViewMProgress

/**
 * Adapter of the medium offer carousel: offers as [OfferViewM], placeholders as
 * [OfferViewMProgress].
 */
internal class OffersAdapterM(
    private val imageLoader: ImageLoader,
    private val offerClickListener: (OfferListViewEntity) -> Unit,
    private val actionClickListener: (MerchantInfoViewEntity, String?) -> Unit
) : ListAdapter<OfferListItem, OffersAdapterM.ViewHolder>(OfferListItemDiffCallback()) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The when has no else branch, so a new OfferListItem subtype fails to compile here until it
     * gets a view type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is OfferListItem.OfferItem -> TYPE_OFFER
        is OfferListItem.Placeholder -> TYPE_PLACEHOLDER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = if (viewType == TYPE_OFFER) OfferViewM(parent.context) else OfferViewMProgress(parent.context)
        // Views built in code have no layout params, so wrap-content params are set for the
        // RecyclerView.
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Placeholders have nothing to bind and return at once. The cast of itemView holds because
        // offer items always get the OfferViewM built for TYPE_OFFER.
        val item = getItem(position) as? OfferListItem.OfferItem ?: return
        (holder.itemView as OfferViewM).apply {
            setOfferDetails(item.offer, imageLoader)
            setOnClickListener { offerClickListener(item.offer) }
            // The ad mark opens the merchant info only for offers that have one.
            val merchantInfo = item.offer.merchantInfo
            // merchantInfo is captured at bind time. Both listeners are replaced on every bind, so
            // a recycled view never keeps an earlier offer's callbacks.
            setOnAdMarkClickListener { merchantInfo?.let { info -> actionClickListener(info, item.offer.erid) } }
        }
    }

    private companion object {
        const val TYPE_OFFER = 0
        const val TYPE_PLACEHOLDER = 1
    }
}
