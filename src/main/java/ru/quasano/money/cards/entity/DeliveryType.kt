/*
 * Names the three ways a card can be delivered. CardOrderDetailsEntity parcels it by constant
 * name.
 */
package ru.quasano.money.cards.entity

enum class DeliveryType {
    RUSSIAN_POST_LOCAL,
    RUSSIAN_POST_ABROAD,
    COURIER_SERVICE
}
