/*
 * Binds an ItemList entry by putting its text into the ItemListTextView title; nothing else is
 * set.
 */
package ru.quasano.money.milanor.paper.presentation.adapter

import paper.article.ArticleViewHolder
import ru.evtatia.sdk.gui.widgetV2.list.ItemListTextView

class ItemListHolder(
    override val view: ItemListTextView
) : ArticleViewHolder<PaperItem.ItemList>(view) {

    override fun bind(item: PaperItem.ItemList) {
        view.setTitle(item.text)
    }
}
