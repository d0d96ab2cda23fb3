/*
 * Lists the error categories the API can report, and Gson maps each JSON type string to a
 * constant. Error stores one in its type field and writes it to a parcel by name, reading it back
 * with valueOf.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.SerializedName

enum class ErrorType {
    @SerializedName("IllegalParameters")
    ILLEGAL_PARAMETERS,
    @SerializedName("InvalidScope")
    INVALID_SCOPE,
    @SerializedName("InvalidToken")
    INVALID_TOKEN,
    @SerializedName("ProcessingRequest")
    PROCESSING_REQUEST,
    @SerializedName("ServiceUnavailable")
    SERVICE_UNAVAILABLE,
    @SerializedName("SyntaxError")
    SYNTAX_ERROR,
    @SerializedName("TechnicalError")
    TECHNICAL_ERROR,
    @SerializedName("TransferDeclined")
    TRANSFER_DECLINED,
    @SerializedName("RuleViolation")
    RULE_VIOLATION
}
