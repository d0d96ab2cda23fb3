/*
 * Names the two courier delivery steps and makes each one usable as a StepIcon.
 */
package ru.quasano.money.cards.entity

import app.cards.presentation.StepIcon

enum class CourierDeliveryStepValueEntity : StepIcon {
    ORDER_ACCEPTED,
    GIVEN_TO_COURIER
}
