/*
 * Stages of local post delivery, including return to sender. serverName mirrors each
 * @SerializedName string: Gson reads the annotation, while code that needs the raw text reads
 * serverName. Changing one without the other makes them disagree.
 */
package ru.quasano.money.cards.api.model

import com.google.gson.annotations.SerializedName

enum class DeliveryStageRussianPostLocal(val serverName: String) {

    @SerializedName("OrderAccepted")
    ORDER_ACCEPTED("OrderAccepted"),

    @SerializedName("ShippingStarted")
    SHIPPING_STARTED("ShippingStarted"),

    @SerializedName("GivenToRussianPost")
    GIVEN_TO_RUSSIAN_POST("GivenToRussianPost"),

    @SerializedName("Arrived")
    ARRIVED("Arrived"),

    @SerializedName("WillBeSentBack")
    WILL_BE_SENT_BACK("WillBeSentBack"),

    @SerializedName("SentBack")
    SENT_BACK("SentBack"),

    @SerializedName("Delivered")
    DELIVERED("Delivered"),
}
