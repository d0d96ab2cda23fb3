/*
 * Renders top-spending categories as a single-type list of TopSpendingListItemView rows, diffed by
 * the shared diffCallback. Each bind pushes the entity into the row and routes clicks to
 * onItemClick with that row's entity.
 */
package app.pfm.topspending

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemViewHolder
import app.budget.category.BudgetCategoryItemViewEntity

internal class TopSpendingAdapter(
    private val onItemClick: (BudgetCategoryItemViewEntity) -> Unit,
) : ListAdapter<BudgetCategoryItemViewEntity, TopSpendingAdapter.TopSpendingViewHolder>(diffCallback) {

    /**
     * Single row type, so viewType is ignored. Each row spans the list's width.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopSpendingViewHolder {
        return TopSpendingViewHolder(
            TopSpendingListItemView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        )
    }

    override fun onBindViewHolder(holder: TopSpendingViewHolder, position: Int) {
        val item = getItem(position)
        holder.view.apply {
            // The listener is replaced on every bind, so a recycled row reports its current entity
            // and not an earlier one.
            setOnClickListener { onItemClick(item) }
            setViewEntity(item)
        }
    }

    internal class TopSpendingViewHolder(val view: TopSpendingListItemView) : RecyclerView.ViewHolder(view),
        ItemViewHolder.ViewItemMarker
}
