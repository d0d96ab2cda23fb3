/*
 * Records whether a search widget is open or closed.
 */
package ru.quasano.money.loyalty.cards.savedCards

enum class SearchWidgetState {
    OPENED,
    CLOSED
}
