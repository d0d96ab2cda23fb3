/*
 * Enumerates promo kinds: installment, wallet, virtual card, plus UNKNOWN.
 */
package ru.quasano.money.shopping.domain

enum class YooShoppingPromoType {
    INSTALLMENT,
    WALLET,
    VIRTUAL_CARD,
    UNKNOWN
}
