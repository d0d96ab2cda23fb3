/*
 * Rebuilds the whole adapter list from paper content on every update. An optional page image comes
 * first, followed by each content item mapped in order. An Items block expands into one row per
 * string. Articles go through ArticleItemBuilder, which pairs consecutive articles into shared
 * rows.
 */
package ru.quasano.money.milanor.paper.presentation.adapter

import android.annotation.SuppressLint
import ru.quasano.money.milanor.paper.domain.PaperContentItem

internal class PaperItemsController(
    val adapter: PaperAdapter
) {
    /**
     * This one list is reused: each update clears it and fills it again.
     */
    private val items = mutableListOf<PaperItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(
        imageUrl: String?,
        paper: List<PaperContentItem>
    ) {
        items.clear()
        imageUrl?.let { items.add(PaperItem.ImagePageItem(it)) }
        paper.forEach { item ->
            when (item) {
                is PaperContentItem.Header -> items.add(PaperItem.HeaderItem(item.text, item.size))
                is PaperContentItem.Text -> items.add(PaperItem.TextItem(item.text))
                is PaperContentItem.Items -> items.addAll(item.items.map { PaperItem.ItemList(it) })
                is PaperContentItem.Article -> ArticleItemBuilder.addArticle(items, item)
                is PaperContentItem.Button -> items.add(PaperItem.ButtonItem(item.text, item.actionUrl))
                is PaperContentItem.Image -> items.add(PaperItem.ImageItem(item.url))
                is PaperContentItem.Informer -> items.add(PaperItem.InformerItem(item.text, item.imageUrl))
            }
        }

        // On later calls the same list object is submitted again, and ListAdapter skips a list
        // identical to its current one. notifyDataSetChanged then forces a full rebind.
        adapter.submitList(items)
        adapter.notifyDataSetChanged()
    }
}
