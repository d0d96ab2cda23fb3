/*
 * Tags the row kinds of a shop article list: content, link, date, loading and progress.
 */
package ru.quasano.money.shopping.presentation

internal enum class ShopArticleItemType {
    ITEM_ARTICLE_CONTENT,
    ITEM_ARTICLE_LINK,
    ITEM_ARTICLE_DATE,
    ITEM_ARTICLE_LOADING,
    ITEM_PROGRESS
}
