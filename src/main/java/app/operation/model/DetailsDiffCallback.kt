package app.operation.model

import androidx.recyclerview.widget.DiffUtil

/**
 * Details items are immutable data classes and singletons, so an item is the same row, with the
 * same content, exactly when it is equal to the old one.
 */
class DetailsDiffCallback : DiffUtil.ItemCallback<DetailsItem>() {

    override fun areItemsTheSame(oldItem: DetailsItem, newItem: DetailsItem): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: DetailsItem, newItem: DetailsItem): Boolean =
        oldItem == newItem
}
