package ru.quasano.money.milanor.paper.presentation.adapter

import paper.article.ArticleViewHolder
import ru.evtatia.sdk.gui.widget.text.TextBodyView

/**
 * View holder that uses to display article text items.
 */
class TextItemViewHolder(
    view: TextBodyView
): ArticleViewHolder<PaperItem.TextItem>(view) {

    val textView: TextBodyView = view

    /**
     * Sets the text only, so a recycled holder shows just the newest item's text with no leftover
     * state.
     */
    override fun bind(item: PaperItem.TextItem) {
        textView.text = item.text
    }
}
