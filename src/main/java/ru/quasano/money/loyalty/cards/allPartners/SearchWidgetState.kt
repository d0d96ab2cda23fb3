/*
 * Holds the two states of the search widget: opened or closed.
 */
package ru.quasano.money.loyalty.cards.allPartners

enum class SearchWidgetState {
    OPENED,
    CLOSED
}
