/*
 * Lists the card brands a bank card can carry. Each constant maps to the wire string in its
 * SerializedName, and "Unknown" maps to UNKNOWN.
 */
package ru.quasano.money.payments.api.model

import com.google.gson.annotations.SerializedName

enum class BankCardType {
    @SerializedName("MasterCard") MASTER_CARD,
    @SerializedName("Maestro") MAESTRO,
    @SerializedName("Visa") VISA,
    @SerializedName("Mir") MIR,
    @SerializedName("UnionPay") UNION_PAY,
    @SerializedName("JCB") JCB,
    @SerializedName("AmericanExpress") AMERICAN_EXPRESS,
    @SerializedName("Unknown") UNKNOWN
}
