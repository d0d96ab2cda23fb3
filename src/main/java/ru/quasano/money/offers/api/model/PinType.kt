/*
 * Whether a PIN works once or can be reused, per the annotated JSON names.
 */
package ru.quasano.money.offers.api.model

import com.google.gson.annotations.SerializedName

enum class PinType {
    @SerializedName(value = "OneOff")
    ONE_OFF,
    @SerializedName(value = "Reusable")
    REUSABLE
}
