/*
 * Enumerates three card kinds: virtual, YM card and sticker.
 */
package ru.quasano.money.cards.entity

enum class DetailsCardType {
    VIRTUAL,
    YM_CARD,
    STICKER
}
