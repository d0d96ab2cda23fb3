package recipient.list

import androidx.recyclerview.widget.DiffUtil

/**
 * Recipient rows are value items (data classes and objects), so two rows are the same row, with
 * the same contents, when they are equal.
 */
internal class RecipientItemDiffCallback : DiffUtil.ItemCallback<RecipientItem>() {

    override fun areItemsTheSame(oldItem: RecipientItem, newItem: RecipientItem): Boolean =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: RecipientItem, newItem: RecipientItem): Boolean =
        oldItem == newItem
}
