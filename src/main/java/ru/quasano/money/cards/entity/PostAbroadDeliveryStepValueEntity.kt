package ru.quasano.money.cards.entity

import app.cards.presentation.StepIcon

/**
 * Шаг доставки Почтой России за границу.
 */
enum class PostAbroadDeliveryStepValueEntity : StepIcon {
    /**
     * Entries are stored in parcels by name, so renaming one breaks reading previously written
     * parcels.
     */
    ORDER_ACCEPTED,
    SHIPPING_STARTED,
    GIVEN_TO_RUSSIAN_POST,
    CROSSED_ABROAD,
    ARRIVED
}
