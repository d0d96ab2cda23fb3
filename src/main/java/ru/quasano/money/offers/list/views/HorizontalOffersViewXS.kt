/*
 * Renders a horizontal offers list with no error screen. Content shows offers, Loading shows three
 * placeholders, and any other state empties the list. initList must be called before setState,
 * since it creates the lateinit adapter and attaches the scroll listener. Clicks, and the first
 * sighting of each offer position, go to the HorizontalOffersXsListener.
 */
package ru.quasano.money.offers.list.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.action.ViewState
import app.ui.binding4.RecyclerListBinding
import offeritems.OfferListItem
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.entity.OfferListViewEntity

class HorizontalOffersViewXS @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: RecyclerListBinding =
        RecyclerListBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var offersAdapter: OffersAdapterXS

    private var listener: HorizontalOffersXsListener? = null

    private val placeholders = listOf(
        OfferListItem.Placeholder,
        OfferListItem.Placeholder,
        OfferListItem.Placeholder
    )

    fun initList(imageLoader: ImageLoader) = with(binding) {
        offersAdapter = OffersAdapterXS(
            imageLoader = imageLoader,
            offerClicked = this@HorizontalOffersViewXS::showOffer,
            actionClicked = this@HorizontalOffersViewXS::handleAdMarkClick
        )
        recyclerView.adapter = offersAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Reported positions. The set is never cleared, so each index is reported at most once
            // for this view's lifetime.
            private val visiblePositions = mutableSetOf<Int>()

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With no listener, nothing is reported or marked, so offers seen earlier are
                // reported once a listener is set.
                listener?.let { listener ->
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastPosition = layoutManager.findLastVisibleItemPosition()
                    // When nothing is visible, both ends are NO_POSITION (-1), giving the range
                    // -1..-1. getOrNull(-1) returns null, so nothing is reported.
                    for (position in firstPosition..lastPosition) {
                        val item = offersAdapter.currentList.getOrNull(position)
                        // Only OfferItem rows count, and the type check runs first. Placeholder
                        // positions are therefore neither reported nor marked, and they get
                        // reported once real offers fill them.
                        if (item is OfferListItem.OfferItem && visiblePositions.add(position)) {
                            listener.onPositionVisible(position)
                        }
                    }
                }
            }
        })
    }

    fun setState(state: ViewState<List<OfferListViewEntity>>) {
        when (state) {
            is ViewState.Content -> submitOffers(state.content)
            is ViewState.Loading -> submitPlaceholders()
            else -> submitOffers(emptyList())
        }
    }

    fun setOffersListener(offersListener: HorizontalOffersXsListener) {
        listener = offersListener
    }

    private fun submitOffers(content: List<OfferListViewEntity>) {
        offersAdapter.submitList(content.map(OfferListItem::OfferItem))
    }

    private fun showOffer(offer: OfferListViewEntity) = listener?.onOfferClick(offer)

    private fun handleAdMarkClick(merchantInfo: MerchantInfoViewEntity, erid: String?) =
        listener?.onMerchantClick(merchantInfo, erid)

    private fun submitPlaceholders() {
        // Replaces whatever is shown with the shared list of three placeholder rows.
        offersAdapter.submitList(placeholders)
    }

    interface HorizontalOffersXsListener {
        fun onOfferClick(offer: OfferListViewEntity)
        fun onMerchantClick(merchantInfo: MerchantInfoViewEntity, erid: String?)
        /**
         * Default no-op, so listeners that don't track visibility need not override it.
         */
        fun onPositionVisible(position: Int) {
            // Do nothing
        }
    }
}
