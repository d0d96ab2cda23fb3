/*
 * Lists the transfer error kinds this code recognises. Gson maps each JSON string given in
 * @SerializedName, such as "LimitExceeded", to the matching constant and back when serialising.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class TransferErrorType {
    @SerializedName("InsufficientFunds")
    INSUFFICIENT_FUNDS,

    @SerializedName("LimitExceeded")
    LIMIT_EXCEEDED,

    @SerializedName("IdentificationRequired")
    IDENTIFICATION_REQUIRED,

    @SerializedName("SimplifiedIdentificationRequired")
    SIMPLIFIED_IDENTIFICATION_REQUIRED,

    @SerializedName("TransferExpired")
    TRANSFER_EXPIRED,

    @SerializedName("TransferDeclined")
    TRANSFER_DECLINED,

    @SerializedName("SimultaneousTransfer")
    SIMULTANEOUS_TRANSFER
}
