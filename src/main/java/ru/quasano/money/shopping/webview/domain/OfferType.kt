/*
 * Enumerates six offer kinds, from TEXT and POS_CREDIT to EMPTY.
 */
package ru.quasano.money.shopping.webview.domain

/**
 * Типы оффера
 */
enum class OfferType {
    TEXT,
    POS_CREDIT,
    ISSUE_CARD,
    SHOW_CARD,
    WALLET,
    EMPTY
}
