/*
 * Enumerates the values of the nullable step column; unlike DeliveryStageDB it has RPA_ARRIVED but
 * no RPL_DELIVERED.
 */
package ru.quasano.money.cards.db.entity

enum class DeliveryStepDB {
    RPL_ORDER_ACCEPTED,
    RPL_SHIPPING_STARTED,
    RPL_GIVEN_TO_RUSSIAN_POST,
    RPL_ARRIVED,
    RPL_SENT_BACK,

    RPA_ORDER_ACCEPTED,
    RPA_SHIPPING_STARTED,
    RPA_GIVEN_TO_RUSSIAN_POST,
    RPA_ARRIVED,
    RPA_CROSSED_ABROAD,

    CS_ORDER_ACCEPTED,
    CS_GIVEN_TO_COURIER
}
