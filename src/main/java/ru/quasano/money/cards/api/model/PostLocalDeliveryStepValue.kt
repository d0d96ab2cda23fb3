/*
 * Steps of local post delivery as sent by the server; it ends with SENT_BACK and has fewer steps
 * than DeliveryStageRussianPostLocal.
 */
package ru.quasano.money.cards.api.model

import com.google.gson.annotations.SerializedName

enum class PostLocalDeliveryStepValue {

    @SerializedName("OrderAccepted")
    ORDER_ACCEPTED,

    @SerializedName("ShippingStarted")
    SHIPPING_STARTED,

    @SerializedName("GivenToRussianPost")
    GIVEN_TO_RUSSIAN_POST,

    @SerializedName("Arrived")
    ARRIVED,

    @SerializedName("SentBack")
    SENT_BACK
}
