/*
 * Card states; addCard goes past its first check only for ACTIVE.
 */
package ru.quasano.money.cards.landaZa.domain

enum class CardState {
    ISSUED, ACTIVE, BLOCKED, CLOSED
}
