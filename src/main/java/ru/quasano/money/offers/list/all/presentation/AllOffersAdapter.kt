/*
 * Adapter for a RecyclerView of offers. Lists arrive through submitList and ListAdapter diffs them
 * with ItemDiffCallback. getItemViewType maps each item class to an AllOffersItemType ordinal,
 * onCreateViewHolder builds the matching view in code, and onBindViewHolder fills it and wires the
 * injected callbacks. Apart from the rows, the adapter keeps one hidden filters view and exposes
 * it as a header through FiltersHeaderListener. submitList records where the FiltersItem sits in
 * the list and refreshes that header's chips, so filtersViewHolder, lastFilters and
 * filtersPosition are shared by creation, binding and list submission.
 */
package ru.quasano.money.offers.list.all.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import listdiff.ItemDiffCallback
import listitems.AcceptedOffersItem
import listitems.AllOffersListItem
import listitems.FilterHeaderItem
import listitems.FiltersItem
import listitems.OfferItem
import listitems.ProgressItem
import listitems.TitleItem
import ru.quasano.money.images.loader.ImageLoader
import ru.quasano.money.offers.R
import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.offers.entity.OfferListViewEntity
import ru.quasano.money.offers.filters.domain.OfferFilterItem
import ru.quasano.money.offers.list.all.presentation.entity.AllOffersItemType
import ru.quasano.money.offers.list.all.presentation.entity.ViewType
import ru.quasano.money.offers.list.views.HorizontalOffersViewM
import ru.quasano.money.offers.widgets.OfferViewL
import ru.quasano.money.offers.widgets.OfferViewLProgress
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.utils.extensions.dimenPixelSize
import androidx.core.view.isVisible
import ru.evtatia.sdk.gui.widget.chip.ChipView
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionLargeView
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionView
import app.recycler.FiltersHeaderListener

/**
 * Every reaction to user input is a constructor callback. onItemActionViewClick is looked up by a
 * header's viewType, so a header whose type has no map entry still shows its action, but tapping
 * it does nothing.
 */
internal class AllOffersAdapter(
    private val imageLoader: ImageLoader,
    private val onItemClick: (OfferListViewEntity) -> Unit,
    private val onItemAdMarkClick: (merchantInfo: MerchantInfoViewEntity, erid: String?) -> Unit,
    private val onItemActionViewClick: Map<ViewType, () -> Unit>,
    private val onItemViewBinded: (ViewType, View) -> Unit,
    private val acceptedOffersListener: HorizontalOffersViewM.HorizontalOffersListener,
    private val offersFilterClickListener: (OfferFilterItem) -> Unit,
    private val onCreateViewHolderListener: (View) -> Unit
) : ListAdapter<AllOffersListItem, AllOffersAdapter.BaseViewHolder>(ItemDiffCallback()), FiltersHeaderListener {

    // hidden filters row handed out as the header view
    private var filtersViewHolder: BaseViewHolder? = null
    /**
     * FiltersItem last drawn into the header view. It is compared with != in updateFilters, so
     * submitting an equal item skips rebuilding the chips.
     */
    private var lastFilters: FiltersItem? = null
    /**
     * Index of the FiltersItem in the last submitted list, or NO_POSITION when the list is null or
     * has none. findHeaderPosition returns it whatever position it is asked about.
     */
    private var filtersPosition: Int = RecyclerView.NO_POSITION

    /**
     * attachToRoot is false so that RecyclerView attaches the view itself; the parent is passed
     * only so its layout params are applied.
     */
    private fun inflateItemView(@LayoutRes layoutRes: Int, parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
    }

    private fun onRecommendedOfferClick(item: OfferItem) {
        onItemClick.invoke(item.offer)
    }

    private fun createFiltersViewHolder(parent: ViewGroup): FiltersViewHolder {
        return FiltersViewHolder(
            inflateItemView(
                R.layout.filters,
                parent
            )
        )
    }

    /**
     * Returns early while the header view does not exist yet, which is before the first
     * onCreateViewHolder. In that case lastFilters stays unchanged, so a later call with the same
     * item still draws it. A null item clears the chips through the empty list.
     */
    private fun updateFilters(filterItem: FiltersItem?) {
        val groupView: ChipGroup = filtersViewHolder?.view?.findViewById(R.id.container) ?: return
        if (lastFilters != filterItem) {
            bindFilterChips(groupView, filterItem?.filters ?: emptyList())
            lastFilters = filterItem
        }
    }

    /**
     * Removing all views first makes repeated calls replace the chips instead of appending them.
     * Tapping a chip or its close icon reports the same item, and a chip is enabled only when its
     * item is selected. Setting a listener on the group makes it clickable, so taps between chips
     * land on the group itself.
     */
    private fun bindFilterChips(viewGroup: ViewGroup, filters: List<OfferFilterItem>) {
        viewGroup.removeAllViews()
        filters.forEach { item ->
            val view = ChipView(viewGroup.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                text = item.title
                setOnClickListener {
                    offersFilterClickListener.invoke(item)
                }
                setOnCloseIconClickListener {
                    offersFilterClickListener.invoke(item)
                }
                isEnabled = item.isSelected
            }
            viewGroup.addView(view)
        }
        viewGroup.setOnClickListener {
            // does nothing
        }
    }

    /**
     * Each branch needs both the holder class and the item class to match. Any other pair, such as
     * a StubViewHolder or ProgressViewHolder, is left as created. Listeners are set again on every
     * bind because holders are reused for different items.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is AcceptedOffersViewHolder && item is AcceptedOffersItem) {
            holder.view.setListener(acceptedOffersListener)
            holder.view.setState(item.state)
        } else if (holder is RecommendedOfferViewHolder && item is OfferItem) {
            holder.view.setOfferDetails(item.offer, imageLoader)
            holder.view.setOnClickListener {
                onRecommendedOfferClick(item)
            }
            // The ad mark opens the merchant info only for offers that have one.
            holder.view.setOnAdMarkClickListener {
                item.offer.merchantInfo?.let { merchantInfo ->
                    onItemAdMarkClick(merchantInfo, item.offer.erid)
                }
            }
        } else if (holder is TitleViewHolder && item is TitleItem) {
            holder.view.setTitle(item.title)
        } else if (holder is TitleWithActionViewHolder && item is FilterHeaderItem) {
            holder.view.apply {
                setTitle(item.title)
                setAction(item.actionText)
                setActionListener(object : HeadlinePrimaryActionView.ActionListener {
                    override fun onActionClick() {
                        onItemActionViewClick[item.viewType]?.invoke()
                    }
                })
            }
            // Runs after title, action and listener are set, so the receiver gets a fully
            // configured header view.
            onItemViewBinded(item.viewType, holder.view)
        } else if (holder is FiltersViewHolder && item is FiltersItem) {
            // A filters row refreshes the hidden header copy and also rebuilds the chips in its
            // own group, so both show the same filters.
            updateFilters(item)
            bindFilterChips(
                viewGroup = holder.chipGroup,
                filters = item.filters
            )
        }
    }

    /**
     * The first call, whatever its viewType, also creates the hidden header view and hands it once
     * to onCreateViewHolderListener. Until then getHeaderView returns null and updateFilters draws
     * nothing. dimenSize supplies the shared card margins.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val dimenSize = parent.dimenPixelSize(DimenRes2.itemSpacing)
        if (filtersViewHolder == null) {
            filtersViewHolder = createFiltersViewHolder(parent)
            filtersViewHolder?.view?.apply {
                isVisible = false
                onCreateViewHolderListener(this)
            }
        }
        // viewType is the ordinal produced by getItemViewType, so values()[viewType] gets the enum
        // back. Reordering the enum keeps both sides consistent because both use the same ordinal.
        return when (AllOffersItemType.values()[viewType]) {
            AllOffersItemType.RECOMMENDED_OFFER -> {
                RecommendedOfferViewHolder(
                    OfferViewL(parent.context).apply {
                        layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // No bottom margin, so neighbouring cards are separated only by each
                            // card's top margin. For example, an itemSpacing of 16px gives 16px on
                            // the left, top and right of every card.
                            setMargins(dimenSize, dimenSize, dimenSize, 0)
                        }
                        tag = AllOffersItemType.RECOMMENDED_OFFER
                    }
                )
            }
            AllOffersItemType.ACCEPTED_OFFERS -> {
                AcceptedOffersViewHolder(
                    HorizontalOffersViewM(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        // With clipping off, children drawn into the padding area stay visible.
                        // The padding is topSpacing above and itemSpacing below.
                        clipToPadding = false
                        clipChildren = false
                        setPadding(
                            0,
                            parent.dimenPixelSize(DimenRes2.topSpacing),
                            0,
                            resources.getDimensionPixelSize(DimenRes2.itemSpacing)
                        )
                        // The image loader is given once at creation; binding only sets the
                        // listener and the state.
                        initialize(imageLoader)
                    }
                )
            }
            AllOffersItemType.TITLE -> {
                TitleViewHolder(
                    HeadlinePrimaryActionLargeView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                )
            }
            AllOffersItemType.TITLE_WITH_ACTION -> {
                TitleWithActionViewHolder(
                    HeadlinePrimaryActionLargeView(parent.context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }
                )
            }
            AllOffersItemType.STUB -> {
                StubViewHolder(
                    OfferViewLProgress(parent.context).apply {
                        layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(dimenSize, dimenSize, dimenSize, 0)
                        }
                    }
                )
            }
            AllOffersItemType.PROGRESS -> {
                ProgressViewHolder(
                    ProgressBar(parent.context).apply {
                        layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(dimenSize, dimenSize, dimenSize, 0)
                        }
                        tag = AllOffersItemType.PROGRESS
                    }
                )
            }
            // A filters row gets its own freshly inflated view, separate from the hidden header
            // view created above.
            AllOffersItemType.FILTERS -> createFiltersViewHolder(parent)
        }
    }

    /**
     * Returns the ordinal of the enum chosen for the item's class; onCreateViewHolder turns it
     * back into the enum.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ProgressItem -> AllOffersItemType.PROGRESS
            is AcceptedOffersItem -> AllOffersItemType.ACCEPTED_OFFERS
            is OfferItem -> AllOffersItemType.RECOMMENDED_OFFER
            is TitleItem -> AllOffersItemType.TITLE
            is FilterHeaderItem -> AllOffersItemType.TITLE_WITH_ACTION
            is FiltersItem -> AllOffersItemType.FILTERS
        }.ordinal
    }

    /**
     * Stays null until the first onCreateViewHolder has created the hidden filters view.
     */
    override fun getHeaderView(): View? = filtersViewHolder?.view

    override fun findHeaderPosition(position: Int): Int = filtersPosition

    /**
     * After handing the list to ListAdapter, this finds the first FiltersItem and its index. For
     * [TitleItem, FiltersItem, OfferItem], filtersPosition becomes 1 and the header shows that
     * item's filters. A list without one, or null, gives NO_POSITION and clears the header chips.
     */
    override fun submitList(list: List<AllOffersListItem>?) {
        super.submitList(list)
        filtersPosition = list?.let {
            val filtersItem = it.find { item -> item is FiltersItem } as? FiltersItem
            val position = filtersItem?.let { item -> it.indexOf(item) } ?: RecyclerView.NO_POSITION
            updateFilters(filtersItem)
            position
        } ?: run {
            updateFilters(null)
            RecyclerView.NO_POSITION
        }
    }

    /**
     * view is open so each subclass can narrow it to its concrete widget type, letting
     * onBindViewHolder call typed methods after its is-checks.
     */
    internal abstract class BaseViewHolder(open val view: View) : RecyclerView.ViewHolder(view)

    class TitleViewHolder(override val view: HeadlinePrimaryActionLargeView) : BaseViewHolder(view)

    class TitleWithActionViewHolder(override val view: HeadlinePrimaryActionLargeView) : BaseViewHolder(view)

    class RecommendedOfferViewHolder(override val view: OfferViewL) : BaseViewHolder(view)

    class StubViewHolder(override val view: OfferViewLProgress) : BaseViewHolder(view)

    class ProgressViewHolder(override val view: ProgressBar) : BaseViewHolder(view)

    class AcceptedOffersViewHolder(override val view: HorizontalOffersViewM) : BaseViewHolder(view)

    /**
     * The chip group is looked up once at creation, using the same R.id.container id that
     * updateFilters uses on the header view.
     */
    class FiltersViewHolder(override val view: View) : BaseViewHolder(view) {
        val chipGroup: ChipGroup = view.findViewById(R.id.container)
    }
}
