package actions3

import actionitems.ActionItem
import androidx.recyclerview.widget.DiffUtil

/**
 * Rows of [ActionListAdapter] are the same item when they show the same title.
 */
internal class ActionItemDiffCallback private constructor() : DiffUtil.ItemCallback<ActionItem>() {

    override fun areItemsTheSame(oldItem: ActionItem, newItem: ActionItem): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: ActionItem, newItem: ActionItem): Boolean =
        oldItem == newItem

    companion object {
        fun create(): DiffUtil.ItemCallback<ActionItem> = ActionItemDiffCallback()
    }
}
