/*
 * Declares two constants, ARTICLES and CATEGORIES, with no further behaviour.
 */
package ru.quasano.money.shopping.domain

enum class ShopCatalogResponseFields {
    ARTICLES,
    CATEGORIES
}
