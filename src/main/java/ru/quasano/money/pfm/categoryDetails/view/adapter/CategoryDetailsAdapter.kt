/*
 * Feeds the category details RecyclerView. It shows a chart card, a spending informer, a budget
 * informer, the operation history header, day labels and operation rows, and each section has a
 * shimmer or progress placeholder. getItemViewType turns each entity's viewType into its enum
 * ordinal. onCreateViewHolder maps that ordinal back to the enum and builds a matching view,
 * either in code or from a binding. onBindViewHolder pairs each holder class with its entity
 * subtype and pushes that entity's model into the view. Row taps and budget icon taps go to the
 * callbacks given to the constructor, and CategoryDetailsDiffCallback decides which rows changed
 * between lists.
 */
package ru.quasano.money.pfm.categoryDetails.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemViewHolder
import databinding.ItemOperationBrandBinding
import databinding.ItemOperationObjectBinding
import diff.CategoryDetailsDiffCallback
import pfm.spending.viewentities.CategoryDetailsViewEntity
import pfm.spending.viewentities.OperationListViewEntity
import ru.quasano.money.core.swipe.SwipeItem
import ru.quasano.money.pfm.categoryDetails.domain.entity.CategoryDetailsListViewEntityType
import ru.quasano.money.pfm.widget.BudgetInformerViewModel
import ru.quasano.money.pfm.widget.BudgetProgressView
import ru.quasano.money.pfm.widget.ChartCardView
import ru.quasano.money.pfm.widget.PfmHeadlineInformerView
import ru.quasano.money.pfm.widget.PfmInformerDetailView
import ru.quasano.money.pfm.widget.PfmPlaceholderView
import ru.quasano.money.pfm.widget.SpendingShimmerView
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.widget.headline.HeadlinePrimaryActionLargeView
import ru.evtatia.sdk.gui.widget.headline.HeadlineSecondaryLargeView
import ru.evtatia.sdk.gui.widgetV2.list.ListItemShimmerView

/**
 * isBudgetEditable is fixed when the adapter is built and applies to every budget row it binds.
 */
internal class CategoryDetailsAdapter(
    private val onItemClick: (CategoryDetailsViewEntity) -> Unit,
    private val onMoreActionClick: (CategoryDetailsViewEntity) -> Unit,
    private val isBudgetEditable: Boolean,
    private val onBudgetItemClick: (BudgetInformerViewModel) -> Unit
) : ListAdapter<CategoryDetailsViewEntity, CategoryDetailsAdapter.BaseViewHolder>(CategoryDetailsDiffCallback()) {

    /**
     * The ordinal is the only link between an entity and its holder. onCreateViewHolder indexes
     * values() with the same number, so an entity whose viewType does not match its subtype gets a
     * holder that onBindViewHolder never fills.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType.ordinal
    }

    /**
     * The when has no else branch, so the shimmer, progress and any mismatched holder/entity pairs
     * are left untouched on bind. Inside with, this is the entity at the position, so the member
     * names in the branches read from it.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) = with(getItem(position)) {
        when {
            holder is GraphicDataViewHolder && this is CategoryDetailsViewEntity.GraphicDataViewEntity -> holder.view.setViewModel(graphicModel)
            holder is GraphicShimmerViewHolder && this is CategoryDetailsViewEntity.GraphicShimmerViewEntity -> holder.view.setViewModel(graphicModel)
            holder is SpendingDataViewHolder && this is CategoryDetailsViewEntity.SpendingDataViewEntity -> holder.view.setViewEntity(melneRioInformerModel)
            // The edit click passes back the budget model bound here. The view receives the
            // isBudgetEditable flag together with the click action.
            holder is BudgetViewHolder && this is CategoryDetailsViewEntity.BudgetDataViewEntity -> holder.view.let {
                it.setViewEntity(budgetInformerModel)
                it.setIconEditable(isBudgetEditable) { onBudgetItemClick(budgetInformerModel) }
            }
            holder is HeaderViewHolder && this is CategoryDetailsViewEntity.OperationsHeaderViewEntity -> holder.view.setTitle(title)
            holder is DayDateViewHolder && this is CategoryDetailsViewEntity.OperationDayDateViewEntity -> holder.view.setText(dateLabel)
            // Each lambda captures the bound entity, not the adapter position. A click therefore
            // reports the row's data as it was when it was last bound.
            holder is OperationBrandViewHolder && this is CategoryDetailsViewEntity.OperationBrandViewEntity -> {
                holder.bind(
                    operationListViewEntity = operationListViewEntity,
                    onItemClick = { onItemClick(this) },
                    onMoreActionClick = { onMoreActionClick(this) }
                )
            }
            holder is OperationObjectViewHolder && this is CategoryDetailsViewEntity.OperationObjectViewEntity -> {
                holder.bind(
                    operationListViewEntity = operationListViewEntity,
                    onItemClick = { onItemClick(this) },
                    onMoreActionClick = { onMoreActionClick(this) }
                )
            }
        }
        // The branches return different types. Ending with Unit makes the with block, and so the
        // override, return Unit.
        Unit
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        // Card rows use this spacing as side margins. For example, with an itemSpacing of 16px a
        // spending card is inset 16px on the left, right and top and 0 at the bottom, while chart
        // cards get 0 at the top.
        val margin = context.resources.getDimensionPixelSize(DimenRes2.itemSpacing)

        // The when over the enum is exhaustive, so each new constant in
        // CategoryDetailsListViewEntityType needs its own branch here.
        return when (CategoryDetailsListViewEntityType.values()[viewType]) {
            CategoryDetailsListViewEntityType.GRAPHIC_DATA -> {
                GraphicDataViewHolder(ChartCardView(context).apply {
                    layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        setMargins(margin, 0, margin, 0)
                    }
                })
            }
            CategoryDetailsListViewEntityType.GRAPHIC_SHIMMER -> {
                GraphicShimmerViewHolder(ChartCardView(context).apply {
                    layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        setMargins(margin, 0, margin, 0)
                    }
                })
            }
            CategoryDetailsListViewEntityType.SPENDING_DATA -> {
                SpendingDataViewHolder(PfmInformerDetailView(context).apply {
                    layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        setMargins(margin, margin, margin, 0)
                    }
                })
            }
            CategoryDetailsListViewEntityType.SPENDING_SHIMMER ->  {
                SpendingShimmerViewHolder(SpendingShimmerView(context).apply {
                    layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        setMargins(margin, margin, margin, 0)
                    }
                })
            }
            CategoryDetailsListViewEntityType.BUDGET_DATA -> {
                BudgetViewHolder(PfmHeadlineInformerView(context).apply {
                    layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        setMargins(margin, margin, margin, 0)
                    }
                })
            }
            CategoryDetailsListViewEntityType.BUDGET_SHIMMER ->  {
                BudgetShimmerViewHolder(BudgetProgressView(context).apply {
                    layoutParams = MarginLayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                        setMargins(margin, margin, margin, 0)
                    }
                })
            }
            // Header, day and shimmer rows are full width with no margins, unlike the cards above.
            CategoryDetailsListViewEntityType.OPERATIONS_HISTORY_HEADER -> {
                HeaderViewHolder(HeadlinePrimaryActionLargeView(context).apply {
                    layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                })
            }
            CategoryDetailsListViewEntityType.OPERATIONS_HISTORY_DAY_DATE -> {
                DayDateViewHolder(HeadlineSecondaryLargeView(context).apply {
                    layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                })
            }
            CategoryDetailsListViewEntityType.OPERATIONS_HISTORY_OPERATION_SHIMMER -> {
                OperationShimmerViewHolder(ListItemShimmerView(context).apply {
                    layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                })
            }
            CategoryDetailsListViewEntityType.OPERATIONS_HISTORY_OPERATION_BRAND -> {
                // The binding is inflated against the parent with attachToRoot set to false,
                // because RecyclerView attaches the view itself. The root's layout params are then
                // replaced with full width and wrap-content height.
                OperationBrandViewHolder(ItemOperationBrandBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply { root.layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT) })
            }
            CategoryDetailsListViewEntityType.OPERATIONS_HISTORY_OPERATION_OBJECT -> {
                OperationObjectViewHolder(ItemOperationObjectBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).apply { root.layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT) })
            }
            CategoryDetailsListViewEntityType.OPERATIONS_HISTORY_PROGRESS -> {
                // No layout params are set here, so the placeholder uses whatever params it gets
                // when RecyclerView adds it.
                ProgressViewHolder(PfmPlaceholderView(context))
            }
        }
    }

    /**
     * The holders below only keep a typed view. All data is pushed into them from
     * onBindViewHolder.
     */
    private class BudgetViewHolder(
        val view: PfmHeadlineInformerView
    ) : BaseViewHolder(view)

    private class BudgetShimmerViewHolder(
        val view: BudgetProgressView
    ) : BaseViewHolder(view)

    private class GraphicDataViewHolder(
        val view: ChartCardView
    ) : BaseViewHolder(view)

    private class GraphicShimmerViewHolder(
        val view: ChartCardView
    ) : BaseViewHolder(view)

    private class DayDateViewHolder(
        val view: HeadlineSecondaryLargeView
    ) : BaseViewHolder(view)

    private class HeaderViewHolder(
        val view: HeadlinePrimaryActionLargeView
    ) : BaseViewHolder(view)

    /**
     * The operation shimmer carries the same ItemViewHolder.ViewItemMarker as the real operation
     * rows below.
     */
    private class OperationShimmerViewHolder(
        val view: ListItemShimmerView
    ) : BaseViewHolder(view), ItemViewHolder.ViewItemMarker

    /**
     * The holder is public and implements SwipeItem.Presenter. It exposes binding.item as the
     * content view and binding.more as the menu view.
     */
    class OperationBrandViewHolder(private val binding: ItemOperationBrandBinding) :
        BaseViewHolder(binding.root),
        ItemViewHolder.ViewItemMarker,
        SwipeItem.Presenter {

        override fun getContentView(): View = binding.item

        override fun getMenuView(): View = binding.more

        fun bind(
            operationListViewEntity: OperationListViewEntity,
            onItemClick: View.OnClickListener,
            onMoreActionClick: View.OnClickListener
        ) {
            // Every field is written on each bind, so a recycled holder keeps no values from its
            // previous row.
            binding.item.setTitle(operationListViewEntity.title)
            binding.item.setSubTitle(operationListViewEntity.subTitle)
            binding.item.setValue(operationListViewEntity.value)
            binding.item.setSubValue(operationListViewEntity.subValue)
            binding.item.setBadge(operationListViewEntity.badge)
            binding.item.setLeftImage(operationListViewEntity.icon)
            // The whole row and the more button get separate listeners. Both are replaced on every
            // bind, so the old entity's callbacks never stay attached.
            rootView.setOnClickListener(onItemClick)
            binding.more.setOnClickListener(onMoreActionClick)
        }
    }

    /**
     * Binds the same OperationListViewEntity fields as the brand holder, but through the object
     * row layout.
     */
    class OperationObjectViewHolder(private val binding: ItemOperationObjectBinding) :
        BaseViewHolder(binding.root),
        ItemViewHolder.ViewItemMarker,
        SwipeItem.Presenter {

        override fun getContentView(): View = binding.item

        override fun getMenuView(): View = binding.more

        fun bind(
            operationListViewEntity: OperationListViewEntity,
            onItemClick: View.OnClickListener,
            onMoreActionClick: View.OnClickListener
        ) {
            binding.item.setTitle(operationListViewEntity.title)
            binding.item.setSubTitle(operationListViewEntity.subTitle)
            binding.item.setValue(operationListViewEntity.value)
            binding.item.setSubValue(operationListViewEntity.subValue)
            binding.item.setBadge(operationListViewEntity.badge)
            binding.item.setLeftImage(operationListViewEntity.icon)
            rootView.setOnClickListener(onItemClick)
            binding.more.setOnClickListener(onMoreActionClick)
        }
    }

    /**
     * No bind branch uses this holder, so the placeholder view is kept private.
     */
    private class ProgressViewHolder(private val view: PfmPlaceholderView) : BaseViewHolder(view)

    private class SpendingShimmerViewHolder(val view: SpendingShimmerView) : BaseViewHolder(view)

    private class SpendingDataViewHolder(val view: PfmInformerDetailView) : BaseViewHolder(view)

    /**
     * rootView stays exposed so the operation holders can attach the row click listener to it.
     */
    abstract class BaseViewHolder(val rootView: View) : RecyclerView.ViewHolder(rootView)
}
