/*
 * Lists the kinds of payment source; the JSON strings, not the constant names, decide which
 * constant Gson picks.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class SourceType {
    @SerializedName("BankCard")
    BANK_CARD,

    @SerializedName("GooglePay")
    GOOGLE_PAY,

    @SerializedName("SberPay")
    SBER_PAY,

    @SerializedName("EvtaTia")
    YOO_MONEY,

    @SerializedName("SbpMe2Me")
    SBP_ME2ME
}
