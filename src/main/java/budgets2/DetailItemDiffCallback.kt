package budgets2

import androidx.recyclerview.widget.DiffUtil
import budgets.Budget

val itemCallback = object: DiffUtil.ItemCallback<Budget>() {

    // Equal only when both the ids and the whole values match, so any change in content is treated
    // as changed contents.
    private fun isSameContent(oldItem: Budget, newItem: Budget): Boolean {
        return oldItem.id == newItem.id
            && oldItem == newItem

    }

    // The identity check compares ids only, so an edited budget is updated in place rather than
    // replaced.
    override fun areItemsTheSame(oldItem: Budget,
        newItem: Budget): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Budget,
        newItem: Budget): Boolean {
        return isSameContent(oldItem, newItem)
    }
}
