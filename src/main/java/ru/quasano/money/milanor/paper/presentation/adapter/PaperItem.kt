/*
 * Defines the sealed set of rows the paper adapter can show. Each row is a data class, so equality
 * compares every field, and the diff callback uses that equality to decide whether two items are
 * the same item.
 */
package ru.quasano.money.milanor.paper.presentation.adapter

import article.ArticleLine
import ru.quasano.money.milanor.paper.domain.PaperTextSize

sealed class PaperItem {

    data class HeaderItem(
        val text: String,
        val size: PaperTextSize
    ) : PaperItem()

    data class TextItem(
        val text: String
    ) : PaperItem()

    data class ItemList(
        val text: String
    ) : PaperItem()

    /**
     * Holds one row of articles: a first article and, when present, a second one.
     */
    data class ArticlesItem(
        val articleLineItem: ArticleLine
    ) : PaperItem()

    data class ImagePageItem(
        val url: String
    ) : PaperItem()

    data class ImageItem(
        val url: String
    ) : PaperItem()

    data class ButtonItem(
        val text: String,
        val actionUrl: String
    ) : PaperItem()

    data class InformerItem(
        val text: String,
        val imageUrl: String
    ) : PaperItem()
}
