/*
 * Names the markers an Article keeps in its flags list, and Article parcels them by name.
 */
package ru.quasano.money.shopping.domain

enum class ArticleFlag {
    OFFER,
    DISCOUNT,
    INSTALLMENT,
    REGIONAL_PRICE,
    WISHLISTED,
    UNKNOWN
}
