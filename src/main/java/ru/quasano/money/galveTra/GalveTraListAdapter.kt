/*
 * Displays a list of history item view models in a RecyclerView and builds each row's view in
 * code. submitList swaps the whole list and triggers a full rebind. getItemViewType maps each
 * item's class to one of four type constants, onCreateViewHolder builds the matching view for that
 * constant, and onBindViewHolder casts the holder's view back to that class and fills it from the
 * item. These three methods must stay in step, because an item class without a type, or a type
 * without a view, throws IllegalStateException. Clicks in the offers row are forwarded to the
 * listener passed in the constructor.
 */
package ru.quasano.money.galveTra

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import app.common.action.ViewState
import galvetra.GalveTraDateHeaderViewModel
import galvetra.GalveTraErrorItemViewModel
import galvetra.GalveTraItemViewModel
import galvetra.GalveTraOffersItemViewModel
import galvetra.GalveTraTransactionItemBrandViewModel
import galvetra.GalveTraTransactionItemObjectViewModel
import adapter.ItemViewHolder
import io.you.money.R
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.entity.OfferListViewEntity
import ru.quasano.money.offers.list.views.HorizontalOffersViewXS
import ru.evtatia.sdk.gui.utils.extensions.dimenPixelSize
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemImageRoundDetailLargeView
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.ItemVectorFadeDetailLargeView

class GalveTraListAdapter(
    private val imageLoader: ImageLoader,
    private val offersListener: GalveTraListAdapterListener
) : RecyclerView.Adapter<GalveTraListAdapter.HistoryViewHolder>() {

    /**
     * Receives clicks from offer rows; the adapter only forwards them and keeps no click state of
     * its own.
     */
    interface GalveTraListAdapterListener {
        fun onOfferClicked(offer: OfferListViewEntity, impressionId: String)
        fun onMerchantClicked(merchantInfo: MerchantInfoViewEntity, erid: String?)
    }

    /**
     * Empty until submitList is first called, so the list shows no rows before then.
     */
    private var items: List<GalveTraItemViewModel> = emptyList()

    private fun getItem(position: Int): GalveTraItemViewModel = items[position]

    override fun getItemCount(): Int = items.size

    /**
     * The class check decides which view is built for the row; an item of any class not listed
     * here fails at this point instead of reaching binding.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is GalveTraTransactionItemObjectViewModel -> TYPE_VECTOR_FADE
        is GalveTraOffersItemViewModel -> TYPE_OFFERS
        is GalveTraTransactionItemBrandViewModel -> TYPE_IMAGE_ROUND
        is GalveTraDateHeaderViewModel -> TYPE_HEADLINE
        else -> throw IllegalStateException()
    }

    /**
     * Each cast relies on onCreateViewHolder having built the view for the same type, so changing
     * a mapping in one place without the other fails with ClassCastException here.
     */
    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is GalveTraTransactionItemObjectViewModel ->
                (holder.itemView as ItemVectorFadeDetailLargeView).apply {
                    title = item.text
                    leftImage = item.icon
                    value = item.sum
                }
            is GalveTraTransactionItemBrandViewModel ->
                (holder.itemView as ItemImageRoundDetailLargeView).apply {
                    title = item.text
                    leftImage = item.icon
                    value = item.sum
                }
            is GalveTraDateHeaderViewModel ->
                (holder.itemView as HeadlineSecondaryLargeView).text = item.text
            // Has no view type: getItemViewType rejects it before any holder is bound.
            is GalveTraErrorItemViewModel -> Unit
            is GalveTraOffersItemViewModel ->
                (holder.itemView as HorizontalOffersViewXS).apply {
                    setState(ViewState.Content(item.offers))
                    // A new listener capturing the current item is set on each bind, so a recycled
                    // offers view reports the impression id of the item now bound to it, not of an
                    // earlier one.
                    setOffersListener(
                        object : HorizontalOffersViewXS.HorizontalOffersXsListener {
                            override fun onOfferClick(offer: OfferListViewEntity) {
                                // The item's impression id is passed on with the clicked offer.
                                offersListener.onOfferClicked(offer, item.impressionId)
                            }

                            override fun onMerchantClick(merchantInfo: MerchantInfoViewEntity, erid: String?) {
                                offersListener.onMerchantClicked(merchantInfo, erid)
                            }
                        }
                    )
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder = when (viewType) {
        TYPE_VECTOR_FADE -> ItemVectorFadeDetailLargeView(parent.context).let {
            it.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            VectorFadeViewHolder(it)
        }
        TYPE_OFFERS -> HorizontalOffersViewXS(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            // With clipping off, the horizontal list can draw into the top ym_spaceXS and bottom
            // ym_spaceM padding instead of being cut at the padding edge.
            clipToPadding = false
            clipChildren = false
            setPadding(0, parent.dimenPixelSize(R.dimen.ym_spaceXS), 0, resources.getDimensionPixelSize(R.dimen.ym_spaceM))
            // Each offers view gets the adapter's image loader once, when it is created, not on
            // each bind.
            initList(imageLoader)
        }.let {
            HorizontalOffersViewHolder(it)
        }
        TYPE_IMAGE_ROUND -> ItemImageRoundDetailLargeView(parent.context).let {
            it.layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            ItemImageRoundViewHolder(it)
        }
        TYPE_HEADLINE -> HeadlineSecondaryLargeView(parent.context).let {
            HeadlineViewHolder(it)
        }
        else -> throw IllegalStateException()
    }

    /**
     * Replaces the list without diffing, so every row is rebound and no change animations run.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<GalveTraItemViewModel>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * The subclasses only tie a holder to one view class; the vector-fade and image-round holders
     * also carry ItemViewHolder.ViewItemMarker, while the headline and offers holders do not.
     */
    open class HistoryViewHolder(private val item: View) : RecyclerView.ViewHolder(item)

    class VectorFadeViewHolder(item: ItemVectorFadeDetailLargeView) :
        HistoryViewHolder(item), ItemViewHolder.ViewItemMarker

    class ItemImageRoundViewHolder(item: ItemImageRoundDetailLargeView) :
        HistoryViewHolder(item), ItemViewHolder.ViewItemMarker

    class HeadlineViewHolder(item: HeadlineSecondaryLargeView) :
        HistoryViewHolder(item)

    class HorizontalOffersViewHolder(item: HorizontalOffersViewXS) : HistoryViewHolder(item)

    /**
     * Type ids shared by getItemViewType and onCreateViewHolder; their values only need to be
     * distinct.
     */
    private companion object {
        const val TYPE_VECTOR_FADE = 0
        const val TYPE_HEADLINE = 1
        const val TYPE_IMAGE_ROUND = 2
        const val TYPE_OFFERS = 3
    }
}
