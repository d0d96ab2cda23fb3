/*
 * Shows a list of search items in a RecyclerView through ListAdapter, with
 * SearchOffersDiffCallback deciding which rows changed. Each item's type ordinal serves as its
 * view type, and onCreateViewHolder reads that ordinal back through SearchOffersItemType to build
 * either an OfferViewL card or a ProgressBar. Both are full width, with equal side and top
 * margins. onBindViewHolder fills only offer cards and wires their clicks to the constructor
 * callbacks, while progress rows need no binding.
 */
package ru.quasano.money.offers.search.presentation.entity

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import offers.search.list.SearchOffer
import offers.search.list.SearchOffersDiffCallback
import offers.search.list.SearchOffersItem
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.entity.OfferListViewEntity
import ru.quasano.money.offers.widgets.OfferViewL
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.utils.extensions.ViewHelpers

class SearchOffersAdapter(
    private val imageLoader: ImageLoader,
    private val onItemClick: (OfferListViewEntity) -> Unit,
    private val onItemAdMarkClick: (MerchantInfoViewEntity, String?) -> Unit
) : ListAdapter<SearchOffersItem, SearchOffersAdapter.SearchOffersViewHolder>(SearchOffersDiffCallback()) {

    /**
     * A base implementation for different view holders used in [SearchOffersAdapter]
     */
    abstract class SearchOffersViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView)

    /**
     * A custom view holder associates with the loading inside the adapter
     */
    class ProgressViewHolder(
        private val progressBar: ProgressBar
    ) : SearchOffersViewHolder(progressBar)

    /**
     * A custom view holder associates with the [OfferViewL] for the main data shown in the adapter
     */
    class OfferViewHolder(val offerView: OfferViewL) : SearchOffersViewHolder(offerView)

    /**
     * The ordinal is used to index SearchOffersItemType in onCreateViewHolder, so the item type
     * order and that enum's order have to match. An ordinal past the enum's end throws there.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    override fun onBindViewHolder(holder: SearchOffersViewHolder, position: Int) {
        val item = getItem(position)
        // Only OfferViewHolder has a branch, so a ProgressViewHolder is left as it was created.
        when (holder) {
            is OfferViewHolder -> {
                (item as? SearchOffer)?.let {
                    // An item in an offer holder that is not a SearchOffer is skipped, so the
                    // recycled card keeps its previous content and listeners.
                    holder.offerView.apply {
                        setOfferDetails(it.offer, imageLoader)
                        // The click goes through handleItemClick, which again checks for an
                        // SearchOffer before calling onItemClick.
                        setOnClickListener { view -> handleItemClick(this@SearchOffersAdapter, item, view) }
                        // The ad mark listener is set on every bind and acts only when the
                        // bound offer has merchant info.
                        val offer = it.offer
                        // The listener captures this bind's offer and replaces the one from an
                        // earlier bind, so a recycled card reports the merchant of the offer it
                        // now shows.
                        setOnAdMarkClickListener {
                            offer.merchantInfo?.let { entity -> onItemAdMarkClick(entity, offer.erid) }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchOffersViewHolder {
        val viewHolder: SearchOffersViewHolder
        // The margin is resolved once per holder and used for both view kinds.
        val margin = ViewHelpers.f(parent, e.K)
        when (SearchOffersItemType.values()[viewType]) {
            SearchOffersItemType.SEARCH_OFFER -> viewHolder = OfferViewHolder(
                OfferViewL(parent.context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // The bottom margin is zero, so the gap between rows comes from each row's
                        // top margin.
                        setMargins(margin, margin, margin, 0)
                    }
                }
            )
            SearchOffersItemType.PROGRESS -> viewHolder = ProgressViewHolder(
                ProgressBar(parent.context).apply {
                    layoutParams = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(margin, margin, margin, 0)
                    }
                }
            )
        }
        return viewHolder
    }

    /**
     * Called from the card's click listener, it repeats the SearchOffer check and passes only the
     * offer entity to onItemClick.
     */
    private fun handleItemClick(adapter: SearchOffersAdapter, item: SearchOffersItem, view: View?) {
        (item as? SearchOffer)?.let { adapter.onItemClick(it.offer) }
    }
}
