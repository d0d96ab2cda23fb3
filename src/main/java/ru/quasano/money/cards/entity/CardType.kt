/*
 * Enumerates three card kinds, with no data or behaviour attached.
 */
package ru.quasano.money.cards.entity

enum class CardType {
    HCE,
    VIRTUAL,
    YM
}
