/*
 * Shows spending items in a RecyclerView, either as filled informer rows or as loading
 * placeholders. Each item's viewType ordinal becomes the row's view type, which onCreateViewHolder
 * turns back into the enum to build a full-width, wrap-height view. onBindViewHolder then fills
 * that view. The showValues flag, set from outside, is read only at bind time.
 */
package ru.quasano.money.pfm.qualaVex.budget.view

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import budget.list.SpendingListItem
import resources.IdRes2
import ru.quasano.money.pfm.qualaVex.budget.domain.entity.BudgetListViewType
import ru.quasano.money.pfm.widget.BudgetInformerViewModel
import ru.quasano.money.pfm.widget.BudgetProgressView
import ru.quasano.money.pfm.widget.PfmHeadlineInformerView
import ru.evtatia.sdk.gui.widget.ShimmerLayout

internal class BudgetAdapter(
    diffCallback: DiffUtil.ItemCallback<SpendingListItem>,
    private val onItemClick: (BudgetInformerViewModel) -> Unit
) :
    ListAdapter<SpendingListItem, BudgetAdapter.BudgetViewHolder>(diffCallback)  {
    /**
     * Controls whether the edit icon of filled rows is editable; starts as true.
     */
    private var showValues = true

    override fun getItemViewType(position: Int): Int {
        // The ordinal is decoded in onCreateViewHolder by indexing values(), so both methods
        // depend on the enum's declaration order.
        return getItem(position).viewType.ordinal
    }

    override fun onBindViewHolder(holder: BudgetViewHolder, position: Int) {
        val currentEntity = getItem(position)
        // Both checks are needed: a Filled item bound to a progress holder falls through to the
        // next branch, and a filled holder with a non-Filled item gets no binding at all.
        if (holder is FilledViewHolder && currentEntity is SpendingListItem.Filled) {
            holder.view.setViewEntity(currentEntity.data)
            // The click passes the item's own data to the adapter's callback.
            holder.view.setIconEditable(showValues) { onItemClick(currentEntity.data) }
        } else if (holder is ProgressViewHolder) {
            // start the loading shimmer of the placeholder view
            holder.view.findViewById<ShimmerLayout>(IdRes2.shimmerLayout).n()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BudgetViewHolder {
        val context = parent.context
        // The when covers every enum constant, so any valid ordinal yields a holder; an
        // out-of-range int throws.
        return when (BudgetListViewType.values()[viewType]) {
            BudgetListViewType.FILLED -> {
                val infoView = PfmHeadlineInformerView(context)
                FilledViewHolder(infoView).apply {
                    view.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }
            BudgetListViewType.PROGRESS -> {
                val progressView = BudgetProgressView(context)
                ProgressViewHolder(progressView).apply {
                    view.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
            }
        }
    }

    /**
     * Only stores the flag and requests no rebind, so rows already on screen keep their old state
     * until they are bound again.
     */
    fun setShowValues(showValues: Boolean) {
        this.showValues = showValues
    }

    private class FilledViewHolder(val view: PfmHeadlineInformerView) :
        BudgetAdapter.BudgetViewHolder(view)
    private class ProgressViewHolder(val view: BudgetProgressView) :
        BudgetAdapter.BudgetViewHolder(view)

    /**
     * A common base type lets ListAdapter work with one holder type while each subclass exposes
     * its typed view.
     */
    abstract class BudgetViewHolder(private val view: View) : RecyclerView.ViewHolder(view)
}
