/*
 * Delivery steps for courier delivery, read by Gson from their @SerializedName strings.
 */
package ru.quasano.money.cards.api.model

import com.google.gson.annotations.SerializedName

enum class CourierDeliveryStepValue {

    @SerializedName("OrderAccepted")
    ORDER_ACCEPTED,

    @SerializedName("GivenToCourier")
    GIVEN_TO_COURIER
}
