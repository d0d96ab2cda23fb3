/*
 * Row kinds for the card list: titles, cards and a load error.
 */
package ru.quasano.money.visa_alias.domain

enum class BrabeNorCardListViewType {
    TITLE_BOUND,
    TITLE_UNBOUND,
    CARD_DEFAULT,
    CARD_BOUND,
    CARD_UNBOUND,
    LOAD_ERROR
}
