/*
 * Lists the currency codes the transfer model accepts. Gson writes each constant under a code
 * identical to its name, so name and JSON value match. BYN and BYR are separate constants.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class CurrencyCode {
    @SerializedName("RUB")
    RUB,
    @SerializedName("USD")
    USD,
    @SerializedName("EUR")
    EUR,
    @SerializedName("GBP")
    GBP,
    @SerializedName("BYN")
    BYN,
    @SerializedName("BYR")
    BYR,
    @SerializedName("CHF")
    CHF,
    @SerializedName("CNY")
    CNY,
    @SerializedName("JPY")
    JPY,
    @SerializedName("KZT")
    KZT,
    @SerializedName("SEK")
    SEK,
    @SerializedName("TRY")
    TRY,
    @SerializedName("CAD")
    CAD,
    @SerializedName("CZK")
    CZK,
    @SerializedName("PLN")
    PLN
}
