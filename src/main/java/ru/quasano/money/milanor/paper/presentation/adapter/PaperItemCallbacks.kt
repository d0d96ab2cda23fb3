/*
 * Supplies the DiffUtil item callback used by PaperAdapter. Two items count as the same only if
 * their data-class equality holds, so a change in any field is treated as a removal plus an
 * insertion, not an update. DiffUtil calls areContentsTheSame only for pairs that passed
 * areItemsTheSame. It then compares selected fields for each type, and pairs of different classes
 * yield false.
 */
package ru.quasano.money.milanor.paper.presentation.adapter

import androidx.recyclerview.widget.DiffUtil

internal object PaperItemCallbacks {

    val itemCallback = object : DiffUtil.ItemCallback<PaperItem>() {
        override fun areItemsTheSame(oldItem: PaperItem, newItem: PaperItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: PaperItem,
            newItem: PaperItem
        ): Boolean {
            return when {
                // Only the text is compared. The header's size is not part of this check.
                oldItem is PaperItem.HeaderItem && newItem is PaperItem.HeaderItem -> {
                    oldItem.text == newItem.text
                }

                oldItem is PaperItem.ArticlesItem && newItem is PaperItem.ArticlesItem -> {
                    // Only the first article's id is compared. The second article and all other
                    // article fields are ignored.
                    oldItem.articleLineItem.firstArticle.id == newItem.articleLineItem.firstArticle.id
                }

                oldItem is PaperItem.ButtonItem && newItem is PaperItem.ButtonItem -> {
                    oldItem.text == newItem.text && oldItem.actionUrl == newItem.actionUrl
                }

                oldItem is PaperItem.ImageItem && newItem is PaperItem.ImageItem -> {
                    oldItem.url == newItem.url
                }

                oldItem is PaperItem.ImagePageItem && newItem is PaperItem.ImagePageItem -> {
                    oldItem.url == newItem.url
                }

                oldItem is PaperItem.InformerItem && newItem is PaperItem.InformerItem -> {
                    oldItem.text == newItem.text && oldItem.imageUrl == newItem.imageUrl
                }

                oldItem is PaperItem.ItemList && newItem is PaperItem.ItemList -> {
                    oldItem.text == newItem.text
                }

                oldItem is PaperItem.TextItem && newItem is PaperItem.TextItem -> {
                    oldItem.text == newItem.text
                }

                else -> false
            }
        }
    }
}
