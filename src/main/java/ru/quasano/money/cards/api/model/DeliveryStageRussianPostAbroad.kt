/*
 * Stages of post delivery abroad. Each serverName repeats the @SerializedName string, so Gson
 * parsing and code that reads serverName see the same value only while both are kept equal.
 */
package ru.quasano.money.cards.api.model

import com.google.gson.annotations.SerializedName

enum class DeliveryStageRussianPostAbroad(val serverName: String) {

    @SerializedName("OrderAccepted")
    ORDER_ACCEPTED("OrderAccepted"),

    @SerializedName("ShippingStarted")
    SHIPPING_STARTED("ShippingStarted"),

    @SerializedName("GivenToRussianPost")
    GIVEN_TO_RUSSIAN_POST("GivenToRussianPost"),

    @SerializedName("CrossedAbroad")
    CROSSED_ABROAD("CrossedAbroad")
}
