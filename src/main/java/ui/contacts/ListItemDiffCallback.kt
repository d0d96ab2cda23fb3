package ui.contacts

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares the rows of the contacts list: contacts are the same row when their ids match, headers when their titles
 * do; a row's content is unchanged when it is equal.
 */
internal class ListItemDiffCallback : DiffUtil.ItemCallback<ListItem>() {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = when {
        oldItem is PhoneItem && newItem is PhoneItem -> oldItem.id == newItem.id
        oldItem is HeaderItem && newItem is HeaderItem -> oldItem.title == newItem.title
        else -> false
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
}
