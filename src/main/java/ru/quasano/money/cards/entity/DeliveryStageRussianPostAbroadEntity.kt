/*
 * Lists the stages of a postal delivery sent abroad, as DeliveryStage values.
 */
package ru.quasano.money.cards.entity

import app.cards.presentation.DeliveryStage

enum class DeliveryStageRussianPostAbroadEntity : DeliveryStage {
    ORDER_ACCEPTED,
    SHIPPING_STARTED,
    GIVEN_TO_RUSSIAN_POST,
    CROSSED_ABROAD
}
