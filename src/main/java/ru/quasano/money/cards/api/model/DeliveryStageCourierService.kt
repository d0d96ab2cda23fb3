/*
 * Courier delivery stages. serverName repeats each @SerializedName string so code can use the wire
 * value directly, and the two must be kept equal.
 */
package ru.quasano.money.cards.api.model

import com.google.gson.annotations.SerializedName

enum class DeliveryStageCourierService(val serverName: String) {

    @SerializedName("OrderAccepted")
    ORDER_ACCEPTED("OrderAccepted"),

    @SerializedName("GivenToCourier")
    GIVEN_TO_COURIER("GivenToCourier")
}
