package additionalsource.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * A title row matches any other title row and a source row matches the row of the same source
 * type; whether the row changed is decided by data class equality, so a toggled selection redraws
 * the matching source row in place.
 */
class AdditionalSourceDiffCallback : DiffUtil.ItemCallback<AdditionalSourceItem>() {

    override fun areItemsTheSame(oldItem: AdditionalSourceItem, newItem: AdditionalSourceItem): Boolean {
        return when (oldItem) {
            is TitleItem -> newItem is TitleItem
            is SourceItem -> newItem is SourceItem && oldItem.type == newItem.type
        }
    }

    override fun areContentsTheSame(oldItem: AdditionalSourceItem, newItem: AdditionalSourceItem): Boolean {
        return oldItem == newItem
    }
}
