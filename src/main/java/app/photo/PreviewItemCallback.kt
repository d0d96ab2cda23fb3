package app.photo

import androidx.recyclerview.widget.DiffUtil

/**
 * Pages are the same item when they show the same address.
 */
class PreviewItemCallback : DiffUtil.ItemCallback<PreviewModel>() {

    override fun areItemsTheSame(oldItem: PreviewModel, newItem: PreviewModel): Boolean = oldItem.url == newItem.url

    override fun areContentsTheSame(oldItem: PreviewModel, newItem: PreviewModel): Boolean = oldItem == newItem
}
