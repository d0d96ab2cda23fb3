/*
 * Kinds of entries in an accounts view, including a separator.
 */
package ru.quasano.money.cards.order.multiCurrency.alveNex.domain

enum class AccountsViewType {
    OPENED, SELECTED, AVAILABLE, SEPARATOR
}
