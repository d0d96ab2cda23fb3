/*
 * Enumerates the delivery kinds kept in the type column through DeliveryTypeConverter.
 */
package ru.quasano.money.cards.db.entity

enum class DeliveryTypeDB {
    RUSSIAN_POST_LOCAL,
    RUSSIAN_POST_ABROAD,
    COURIER_SERVICE
}
