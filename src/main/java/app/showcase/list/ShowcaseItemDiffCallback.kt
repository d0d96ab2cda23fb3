package app.showcase.list

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows of [ShowcaseAdapter] are the same item when they show the same showcase; the items are
 * data classes, so equality compares their contents.
 */
internal class ShowcaseItemDiffCallback : DiffUtil.ItemCallback<ShowcaseListItem>() {

    override fun areItemsTheSame(oldItem: ShowcaseListItem, newItem: ShowcaseListItem): Boolean =
        oldItem.javaClass == newItem.javaClass && oldItem.getShowcase().scid == newItem.getShowcase().scid

    override fun areContentsTheSame(oldItem: ShowcaseListItem, newItem: ShowcaseListItem): Boolean =
        oldItem == newItem
}
