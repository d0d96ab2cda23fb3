/*
 * Enumerates the values kept in the delivery_stage column through DeliveryStageConverter, grouped
 * by name prefix.
 */
package ru.quasano.money.cards.db.entity

enum class DeliveryStageDB {
    RPL_ORDER_ACCEPTED,
    RPL_SHIPPING_STARTED,
    RPL_GIVEN_TO_RUSSIAN_POST,
    RPL_ARRIVED,
    RPL_WILL_BE_SENT_BACK,
    RPL_SENT_BACK,
    RPL_DELIVERED,

    RPA_ORDER_ACCEPTED,
    RPA_SHIPPING_STARTED,
    RPA_GIVEN_TO_RUSSIAN_POST,
    RPA_CROSSED_ABROAD,

    CS_ORDER_ACCEPTED,
    CS_GIVEN_TO_COURIER
}
