/*
 * Lists the two stages a courier delivery can be in, as DeliveryStage values.
 */
package ru.quasano.money.cards.entity

import app.cards.presentation.DeliveryStage

enum class DeliveryStageCourierServiceEntity : DeliveryStage {
    ORDER_ACCEPTED,
    GIVEN_TO_COURIER
}
