package ru.quasano.money.milanor.paper.domain

/**
 * Marks of an article shown in a paper; [WISHLISTED] is set and cleared locally when the wish list changes.
 */
enum class Flag {
    OFFER,
    DISCOUNT,
    INSTALLMENT,
    REGIONAL_PRICE,
    WISHLISTED,
    UNKNOWN
}
