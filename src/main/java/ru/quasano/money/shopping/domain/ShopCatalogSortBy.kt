package ru.quasano.money.shopping.domain

/**
 * Declares PRICE_HIGH_FIRST, PRICE_LOW_FIRST and POPULARITY as its only three constants.
 */
enum class ShopCatalogSortBy {
    PRICE_HIGH_FIRST,
    PRICE_LOW_FIRST,
    POPULARITY
}
