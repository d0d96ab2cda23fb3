/*
 * Wallet-side card states; a DISPOSED card never counts as already added.
 */
package ru.quasano.money.cards.landaZa.domain

enum class MirCardState {
    PENDING, ACTIVE, SUSPENDED, DISPOSED
}
