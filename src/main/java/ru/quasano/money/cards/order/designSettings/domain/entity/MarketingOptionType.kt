/*
 * Lists the kinds of marketing option: plain option or promo link.
 */
package ru.quasano.money.cards.order.designSettings.domain.entity

enum class MarketingOptionType {
    OPTION,
    PROMO_LINK
}
