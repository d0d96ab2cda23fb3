package budgets2

import androidx.recyclerview.widget.DiffUtil
import budgets.Budget

val itemCallback = object: DiffUtil.ItemCallback<Budget>() {

    // Equal only when both the ids and the whole values match, so any change in content is treated
    // as a different item.
    private fun isSameContent(oldItem: Budget, newItem: Budget): Boolean {
        return oldItem.id == newItem.id
            && oldItem == newItem

    }

    // Because the identity check also compares content, an edited budget is replaced rather than
    // updated in place.
    override fun areItemsTheSame(oldItem: Budget,
        newItem: Budget): Boolean {
        return isSameContent(oldItem, newItem)
    }

    override fun areContentsTheSame(oldItem: Budget,
        newItem: Budget): Boolean {
        return isSameContent(oldItem, newItem)
    }
}
