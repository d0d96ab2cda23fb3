/*
 * Steps of post delivery abroad as sent by the server; unlike DeliveryStageRussianPostAbroad, it
 * includes ARRIVED and has no serverName.
 */
package ru.quasano.money.cards.api.model

import com.google.gson.annotations.SerializedName

enum class PostAbroadDeliveryStepValue {

    @SerializedName("OrderAccepted")
    ORDER_ACCEPTED,

    @SerializedName("ShippingStarted")
    SHIPPING_STARTED,

    @SerializedName("GivenToRussianPost")
    GIVEN_TO_RUSSIAN_POST,

    @SerializedName("Arrived")
    ARRIVED,

    @SerializedName("CrossedAbroad")
    CROSSED_ABROAD
}
