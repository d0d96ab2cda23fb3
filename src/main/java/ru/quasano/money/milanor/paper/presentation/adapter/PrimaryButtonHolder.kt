/*
 * Shows a ButtonItem's text on a primary button. On tap, it reports PushItemType.BUTTON with the
 * item's actionUrl to the push listener.
 */
package ru.quasano.money.milanor.paper.presentation.adapter

import paper.article.ArticleViewHolder
import paper.article.PushItemListener
import ru.quasano.money.milanor.paper.presentation.model.PushItemType
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView

class PrimaryButtonHolder(
    override val view: PrimaryButtonView,
    private val clickListener: PushItemListener
) : ArticleViewHolder<PaperItem.ButtonItem>(view) {

    override fun bind(item: PaperItem.ButtonItem) {
        view.setText(item.text)
        // The lambda captures this bind's item, and each rebind replaces the previous listener.
        view.setOnClickListener {
            clickListener.onPushItemClick(PushItemType.BUTTON, item.actionUrl)
        }
    }
}
