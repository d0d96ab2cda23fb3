/*
 * Enumerates two card activation sources: CARD_ACTIVATE_PLUS and CARD_ACTIVATE_LINK.
 */
package ru.quasano.money.cards.cardsList.domain

enum class CardActivateSource {
    CARD_ACTIVATE_PLUS,
    CARD_ACTIVATE_LINK
}
