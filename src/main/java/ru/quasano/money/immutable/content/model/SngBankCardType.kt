/*
 * Card kinds read by Gson from their wire names, such as ArCa for ARCA.
 */
package ru.quasano.money.immutable.content.model

import com.google.gson.annotations.SerializedName

enum class SngBankCardType {
    @SerializedName("Kortimilli")
    KORTIMILLI,

    @SerializedName("Elcart")
    ELCART,

    @SerializedName("Mir")
    MIR,

    @SerializedName("ArCa")
    ARCA
}
