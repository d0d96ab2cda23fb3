/*
 * Groups article content items into display rows of at most two articles, working directly on the
 * caller's mutable list of paper items. An article starts a new row when the list is empty, when
 * the last item is not an article row, or when the last row already holds two articles. Otherwise
 * it fills the second slot of the last row: that row is removed and replaced by a copy. Each
 * article is turned into a display item with a formatted price and one boolean per flag.
 */
package ru.quasano.money.milanor.paper.presentation.adapter

import java.math.BigDecimal
import app.datetime.format.CurrencyFormatter
import article.ArticleLine
import article.hasSecondArticle
import article.isAvailable
import paper.article.ArticleItem
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.milanor.paper.domain.Flag
import ru.quasano.money.milanor.paper.domain.PaperContentItem

internal object ArticleItemBuilder {

    /**
     * Call once per article, in content order. Pairing depends only on what the list ends with, so
     * any other item added between two articles keeps them in separate rows.
     */
    fun addArticle(list: MutableList<PaperItem>, article: PaperContentItem.Article) {
        addArticleToList(list, article)
    }

    private fun addArticleToList(list: MutableList<PaperItem>, item: PaperContentItem.Article) {
        if (list.isNotEmpty()) {
            appendArticle(list, item)
        } else {
            val articleLineItem = ArticleLine(firstArticle = item.toArticleLineItem())
            val articleItem = PaperItem.ArticlesItem(articleLineItem)
            list.add(articleItem)
        }
    }

    private fun appendArticle(list: MutableList<PaperItem>, contentItem: PaperContentItem.Article) {
        val lastItem = list.last()
        if (lastItem is PaperItem.ArticlesItem) {
            mergeArticle(list, lastItem, contentItem)
        } else {
            val articleLineItem = ArticleLine(firstArticle = contentItem.toArticleLineItem())
            list.add(PaperItem.ArticlesItem(articleLineItem))
        }
    }

    // A line holds up to two articles: a full line starts a new one, otherwise the article fills the second slot
    private fun mergeArticle(
        list: MutableList<PaperItem>,
        lastItem: PaperItem.ArticlesItem,
        contentItem: PaperContentItem.Article
    ) {
        // Example: articles A, B, C in a row give [row(A,B)] after B, and C then starts [row(A,B),
        // row(C)].
        if (lastItem.articleLineItem.hasSecondArticle()) {
            val articleLineItem = ArticleLine(firstArticle = contentItem.toArticleLineItem())
            list.add(PaperItem.ArticlesItem(articleLineItem))
        } else {
            // The row is replaced by a copy rather than changed in place. Removing it first and
            // then adding keeps it at the same last position.
            list.removeLast()
            list.add(
                lastItem.copy(
                    articleLineItem = lastItem.articleLineItem.copy(
                        secondArticle = contentItem.toArticleLineItem()
                    )
                )
            )
        }
    }

    /**
     * A new CurrencyFormatter is built for each article. Each boolean is true only when its flag
     * appears in the article's flag collection.
     */
    private fun PaperContentItem.Article.toArticleLineItem(): ArticleItem = ArticleItem(
        id = id,
        price = CurrencyFormatter().formatWithCurrencyCode(BigDecimal(price.amount), YmCurrency(price.currency)).toString(),
        title = title,
        imageUrl = imageUrl,
        isAvailable = availability.isAvailable(),
        isOfferEnabled = flags.contains(Flag.OFFER),
        isDiscountEnabled = flags.contains(Flag.DISCOUNT),
        isInstallmentEnabled = flags.contains(Flag.INSTALLMENT),
        isBookmarkEnabled = flags.contains(Flag.WISHLISTED),
        isCommercial = isCommercial
    )
}
