/*
 * Card payment networks as named in JSON. UNKNOWN comes only from the literal "Unknown". Any other
 * unmatched string leaves the field null under Gson's enum mapping.
 */
package ru.quasano.money.wallet.model.elsaRo

import com.google.gson.annotations.SerializedName

enum class PaymentSystem {
    @SerializedName("MasterCard")
    MASTER_CARD,
    @SerializedName("Maestro")
    MAESTRO,
    @SerializedName("Visa")
    VISA,
    @SerializedName("Mir")
    MIR,
    @SerializedName("JCB")
    JCB,
    @SerializedName("AmericanExpress")
    AMERICAN_EXPRESS,
    @SerializedName("UnionPay")
    UNION_PAY,
    @SerializedName("Unknown")
    UNKNOWN
}
