/*
 * Shows a HeaderItem's text and sizes it from item.size. PaperTextSizes returns pixels, so the
 * size is set with COMPLEX_UNIT_PX instead of the default SP unit, which would scale it a second
 * time.
 */
package ru.quasano.money.milanor.paper.presentation.adapter

import android.util.TypedValue.COMPLEX_UNIT_PX
import paper.article.ArticleViewHolder
import paper.article.PaperTextSizes
import ru.evtatia.sdk.gui.widget.text.TextTitle2View

class TitleHolder(
    override val view: TextTitle2View
) : ArticleViewHolder<PaperItem.HeaderItem>(view) {

    override fun bind(item: PaperItem.HeaderItem) {
        view.setText(item.text)
        view.setTextSize(
            COMPLEX_UNIT_PX, PaperTextSizes.getTextSizePx(view, item.size)
        )
    }
}
