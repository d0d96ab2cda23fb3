package budgetlist

import androidx.recyclerview.widget.DiffUtil
import budget.list.SpendingListItem

/**
 * Tells the budget card list which rows stand for the same budget (the same category for filled
 * cards, the same view type for placeholders) and whether a row's content changed (equality).
 */
internal class BudgetItemCallback : DiffUtil.ItemCallback<SpendingListItem>() {

    override fun areItemsTheSame(oldItem: SpendingListItem, newItem: SpendingListItem): Boolean =
        when {
            oldItem is SpendingListItem.Filled && newItem is SpendingListItem.Filled ->
                oldItem.data.id == newItem.data.id && oldItem.viewType == newItem.viewType
            else -> oldItem.viewType == newItem.viewType && oldItem.javaClass == newItem.javaClass
        }

    override fun areContentsTheSame(oldItem: SpendingListItem, newItem: SpendingListItem): Boolean =
        oldItem == newItem
}
