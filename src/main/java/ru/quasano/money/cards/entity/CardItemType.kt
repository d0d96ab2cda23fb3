/*
 * Enumerates item kinds: card entries, card delivery states and card creation options.
 */
package ru.quasano.money.cards.entity

enum class CardItemType{
    ACTIVATE_YM_LINK,
    CARD,
    CARD_SHIPPING,
    CARD_ARRIVED,
    CARD_WAITING,
    CARD_SENT_BACK,
    CARD_NO_DELIVERY_DATA,
    HCE_CARD,
    CREATE_HCE,
    CREATE_VIRTUAL,
    CREATE_YM,
    CREATE_STICKER
}
