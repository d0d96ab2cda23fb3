/*
 * Shows a horizontal list of offers in a RecyclerView and passes clicks, retries and newly seen
 * positions to one HorizontalOffersListener. initialize must run before setState, because it
 * creates the lateinit adapter that showContent and showProgress submit to. setState hands each
 * state to a ViewStateBinder that is built with flipGroup and with showContent, showProgress and
 * showError as callbacks. The placeholdersShown flag links the state methods to the scroll
 * listener so that loading rows are never reported as visible.
 */
package ru.quasano.money.offers.list.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.action.ViewState
import app.ui.binding4.StateListBinding
import app.util3.ViewStateBinder
import offeritems.OfferListItem
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.entity.OfferListViewEntity

class HorizontalOffersViewM @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: StateListBinding = StateListBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private lateinit var offersAdapter: OffersAdapterM

    private var listener: HorizontalOffersListener? = null

    /**
     * True while the placeholder list is in the adapter. showProgress sets it, showContent clears
     * it, and the scroll listener reads it to skip reporting.
     */
    private var placeholdersShown = false

    /**
     * Created lazily on the first setState, holding references to this view's three show methods.
     */
    private val delegate: ViewStateBinder<List<OfferListViewEntity>> by lazy {
        ViewStateBinder(
            binding.flipGroup,
            this::showContent,
            this::showProgress,
            this::showError
        )
    }

    /**
     * Three fixed loading rows. The same list instance is submitted on every loading state.
     */
    private val placeholders = listOf(
        OfferListItem.Placeholder,
        OfferListItem.Placeholder,
        OfferListItem.Placeholder
    )

    fun initialize(imageLoader: ImageLoader) {
        initError()
        initList(imageLoader)
    }

    fun setState(state: ViewState<List<OfferListViewEntity>>) {
        delegate.render(state)
    }

    fun setListener(listener: HorizontalOffersListener) {
        this.listener = listener
    }

    private fun initError() {
        // The listener is read when the tap happens, so a listener set after initialize still gets
        // retries. With no listener, the tap does nothing.
        binding.emptyState.setActionListener { listener?.onRetryClick() }
    }

    private fun initList(imageLoader: ImageLoader) = with(binding) {
        offersAdapter = OffersAdapterM(
            imageLoader = imageLoader,
            offerClickListener = this@HorizontalOffersViewM::showOffer,
            actionClickListener = this@HorizontalOffersViewM::showMerchantDialog
        )
        recyclerView.adapter = offersAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            // Positions already reported. The set is never cleared, so each index is reported at
            // most once for the life of this view, even after new content arrives.
            private val visiblePositions = mutableSetOf<Int>()

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // With no listener, nothing is reported or marked, so positions are reported
                // later, once a listener exists. The layout manager must be a LinearLayoutManager
                // or the cast throws.
                listener?.let { listener ->
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastPosition = layoutManager.findLastVisibleItemPosition()
                    // Nothing is reported while placeholders show or when no item is visible
                    // (NO_POSITION is -1). Positions are not marked here, so they can still be
                    // reported once real offers arrive.
                    if (placeholdersShown || firstPosition == RecyclerView.NO_POSITION) return@let
                    for (position in firstPosition..lastPosition) {
                        // add returns false for a known index. For example, after seeing 0..4,
                        // scrolling back over 0..2 reports nothing.
                        if (visiblePositions.add(position)) {
                            listener.onPositionVisible(position)
                        }
                    }
                }
            }
        })
    }

    private fun showContent(content: List<OfferListViewEntity>) = with(binding) {
        flipGroup.b()
        placeholdersShown = false
        // Each entity is wrapped as an OfferItem so that offers and placeholders share one adapter
        // item type.
        offersAdapter.submitList(content.map(OfferListItem::OfferItem))
    }

    private fun showProgress() = with(binding) {
        flipGroup.b()
        placeholdersShown = true
        offersAdapter.submitList(placeholders)
    }

    private fun showError(state: ViewState.Error) = with(binding) {
        emptyState.apply {
            setTitle(state.title)
            setSubtitle(state.description)
            setAction(state.actionText)
            setIcon(state.icon?.let {
                // The icon value is turned into an Int and used as a drawable resource id. A null
                // icon passes null to setIcon.
                AppCompatResources.getDrawable(context, it.toInt())
            })
        }
        flipGroup.d()
    }

    private fun showMerchantDialog(merchantInfo: MerchantInfoViewEntity, erid: String?) =
        listener?.onMerchantClick(merchantInfo, erid)

    private fun showOffer(offer: OfferListViewEntity) = listener?.onOfferClick(offer)

    interface HorizontalOffersListener {
        fun onOfferClick(offer: OfferListViewEntity)
        fun onRetryClick()
        fun onMerchantClick(merchantInfo: MerchantInfoViewEntity, erid: String?)
        // Has an empty default body, so listeners that don't track visibility need not override
        // it.
        fun onPositionVisible(position: Int) {
            // Do nothing
        }
    }
}
