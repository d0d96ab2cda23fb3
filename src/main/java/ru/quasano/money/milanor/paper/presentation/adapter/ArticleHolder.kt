/*
 * Binds an ArticlesItem to an ArticleLineView. Card taps become PushItemListener calls carrying
 * the tapped article's id, and the wishlist and advert listeners are passed through to the view.
 */
package ru.quasano.money.milanor.paper.presentation.adapter

import paper.article.ArticleListener
import paper.article.ArticleSelectListener
import paper.article.ArticleViewHolder
import paper.article.PushItemListener
import ru.quasano.money.milanor.paper.presentation.ArticleLineView
import ru.quasano.money.milanor.paper.presentation.model.PushItemType

class ArticleHolder(
    override val view: ArticleLineView,
    private val clickListener: PushItemListener,
    private val updateWishlistItemListener: ArticleSelectListener,
    private val advertClickListener: ArticleListener
) : ArticleViewHolder<PaperItem.ArticlesItem>(view) {

    override fun bind(item: PaperItem.ArticlesItem) {
        // Installed before setModel, and the lambda captures item, so taps always map to the
        // articles of the latest bind.
        view.setClickListener { number ->
            when (number) {
                ArticleNumber.FIRST -> clickListener.onPushItemClick(
                    PushItemType.ARTICLE, item.articleLineItem.firstArticle.id
                )

                ArticleNumber.SECOND -> {
                    val secondArticle = item.articleLineItem.secondArticle
                    // A SECOND tap when the row has no second article produces no call.
                    if (null != secondArticle)
                        clickListener.onPushItemClick(PushItemType.ARTICLE, secondArticle.id)
                }
            }
        }
        view.setModel(item, updateWishlistItemListener, advertClickListener)
    }

    fun recycle() {
        view.registerImageCallbacks()
    }
}
