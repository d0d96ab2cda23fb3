/*
 * Lists the lifecycle states a card can be in, from issued to closed.
 */
package ru.quasano.money.cards.entity

enum class CardStateTypeEntity {
    ISSUED,
    ACTIVE,
    BLOCKED,
    CLOSED,
}
