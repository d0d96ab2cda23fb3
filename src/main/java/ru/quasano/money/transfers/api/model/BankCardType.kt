/*
 * Lists card brands. Each constant's typeName equals its Gson wire name, so callers can get the
 * JSON string without Gson. UNKNOWN is an ordinary constant chosen for the string "Unknown".
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class BankCardType(val typeName: String) {
    @SerializedName("MasterCard")
    MASTER_CARD("MasterCard"),
    @SerializedName("Maestro")
    MAESTRO("Maestro"),
    @SerializedName("Visa")
    VISA("Visa"),
    @SerializedName("Mir")
    MIR("Mir"),
    @SerializedName("UnionPay")
    UNION_PAY("UnionPay"),
    @SerializedName("JCB")
    JCB("JCB"),
    @SerializedName("AmericanExpress")
    AMERICAN_EXPRESS("AmericanExpress"),
    @SerializedName("Unknown")
    UNKNOWN("Unknown")
}
