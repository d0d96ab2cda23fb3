/*
 * Card payment systems; value repeats each @SerializedName string so code can use the wire name
 * without Gson.
 */
package ru.quasano.money.cards.api.model

import com.google.gson.annotations.SerializedName

enum class PaymentSystemType(val value: String) {
    @SerializedName("MasterCard")
    MASTERCARD("MasterCard"),
    @SerializedName("Visa")
    VISA("Visa"),
    @SerializedName("Mir")
    MIR("Mir"),
}
