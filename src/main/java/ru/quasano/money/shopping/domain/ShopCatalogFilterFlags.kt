/*
 * Holds OFFER, DISCOUNT and INSTALLMENT as its own type, separate from ArticleFlag's constants of
 * the same names.
 */
package ru.quasano.money.shopping.domain

enum class ShopCatalogFilterFlags {
    OFFER,
    DISCOUNT,
    INSTALLMENT
}
