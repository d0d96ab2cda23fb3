/*
 * Shows the three row kinds of the top spending block through a diffing list adapter. Each item's
 * view type ordinal picks the holder, and only category rows are bound with data. The diff
 * callback matches category rows by id, so a reloaded list updates those rows in place instead of
 * replacing them.
 */
package topspendingadapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pfm.R
import resources.PfmDrawableRes
import ru.evtatia.sdk.gui.utils.extensions.a
import ru.evtatia.sdk.gui.widget.ShimmerLayout
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.a_2
import ru.quasano.money.pfm.qualaVex.topSpending.domain.entity.TopSpendingCategoryListViewType
import topspendingitems.TopSpendingItemEntities

/**
 * The rows of the top spending block; a tap on a category row goes to [onItemClick].
 */
internal class TopSpendingBlockAdapter(
    private val onItemClick: (TopSpendingItemEntities.TopSpendingItem) -> Unit
) : ListAdapter<TopSpendingItemEntities, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * The ordinal is turned back into the enum in onCreateViewHolder through values()[viewType],
     * so both methods must use this same encoding.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return when (TopSpendingCategoryListViewType.values()[viewType]) {
            TopSpendingCategoryListViewType.FILLED -> CategoryViewHolder(
                a_2(context).apply { this.layoutParams = layoutParams }
            )
            TopSpendingCategoryListViewType.EMPTY -> EmptyViewHolder(
                a_2(context).apply {
                    this.layoutParams = layoutParams
                    // The empty row is never rebound, so its text is set once here when the holder
                    // is made.
                    setTitle(context.getString(R.string.top_spending_empty))
                }
            )
            TopSpendingCategoryListViewType.PROGRESS -> PlaceholderViewHolder(
                ShimmerLayout(context).apply {
                    this.layoutParams = layoutParams
                    // The placeholder is an unfilled a_2 row inside the shimmer; it takes no data
                    // from its Progress item.
                    addView(a_2(context))
                }
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Empty and placeholder rows have nothing to bind. The type check also skips a holder
        // whose item kind does not match.
        if (holder is CategoryViewHolder && item is TopSpendingItemEntities.TopSpendingItem) {
            holder.bind(item)
        }
    }

    private inner class CategoryViewHolder(private val view: a_2) : RecyclerView.ViewHolder(view) {

        fun bind(item: TopSpendingItemEntities.TopSpendingItem) {
            view.setTitle(item.name)
            view.value = item.spending
            view.subValue = item.typicalSpending
            // Each row tints its own copy of the circle in the colour of its category.
            view.setLeftImage(
                ContextCompat.getDrawable(view.context, PfmDrawableRes.circle)?.mutate()?.a(item.iconUrl)
            )
            // The listener is set on every bind, so a recycled holder reports the item it now
            // shows rather than the one it was created for.
            view.setOnClickListener { onItemClick(item) }
        }
    }

    private class EmptyViewHolder(view: a_2) : RecyclerView.ViewHolder(view)

    private class PlaceholderViewHolder(view: ShimmerLayout) : RecyclerView.ViewHolder(view)

    private object DiffCallback : DiffUtil.ItemCallback<TopSpendingItemEntities>() {

        override fun areItemsTheSame(oldItem: TopSpendingItemEntities, newItem: TopSpendingItemEntities): Boolean {
            return when {
                // Example: after a reload, a category whose spending changed keeps its id, so its
                // row is updated in place. Progress(1) matches only Progress(1), and Empty matches
                // Empty.
                oldItem is TopSpendingItemEntities.TopSpendingItem && newItem is TopSpendingItemEntities.TopSpendingItem ->
                    oldItem.id == newItem.id
                else -> oldItem == newItem
            }
        }

        override fun areContentsTheSame(oldItem: TopSpendingItemEntities, newItem: TopSpendingItemEntities): Boolean =
            oldItem == newItem
    }
}
