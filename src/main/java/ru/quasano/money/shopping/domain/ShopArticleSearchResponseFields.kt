/*
 * Declares four constants: ARTICLES, ARTICLES_TOTAL_COUNT, CATEGORY_HIERARCHY and UNKNOWN.
 */
package ru.quasano.money.shopping.domain

enum class ShopArticleSearchResponseFields {
    ARTICLES,
    ARTICLES_TOTAL_COUNT,
    CATEGORY_HIERARCHY,
    UNKNOWN
}
