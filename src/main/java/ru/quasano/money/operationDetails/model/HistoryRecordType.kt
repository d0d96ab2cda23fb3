/*
 * Lists the kinds of history record. For JSON, Gson maps each constant through its @SerializedName
 * string. Parcel code stores the constant's name instead, so renaming a constant changes parcel
 * data but not JSON.
 */
package ru.quasano.money.operationDetails.model

import com.google.gson.annotations.SerializedName

enum class HistoryRecordType {
    @SerializedName("Payment")
    PAYMENT,
    @SerializedName("Deposition")
    DEPOSITION,
    @SerializedName("IncomingTransfer")
    INCOMING_TRANSFER,
    @SerializedName("OutgoingTransfer")
    OUTGOING_TRANSFER,
    @SerializedName("YandexMoneyCardOperation")
    YANDEX_MONEY_CARD_OPERATION,
    @SerializedName("CurrencyExchange")
    CURRENCY_EXCHANGE,
    @SerializedName("SbpIncomingTransfer")
    SBP_INCOMING_TRANSFER,
    @SerializedName("SbpOutgoingTransfer")
    SBP_OUTGOING_TRANSFER,
    @SerializedName("ForcedWithdrawal")
    FORCED_WITHDRAWAL
}
