/*
 * Lists the stages of a local postal delivery, including return to sender, as DeliveryStage
 * values.
 */
package ru.quasano.money.cards.entity

import app.cards.presentation.DeliveryStage

enum class DeliveryStageRussianPostLocalEntity : DeliveryStage {
    ORDER_ACCEPTED,
    SHIPPING_STARTED,
    GIVEN_TO_RUSSIAN_POST,
    ARRIVED,
    WILL_BE_SENT_BACK,
    SENT_BACK,
    DELIVERED
}
