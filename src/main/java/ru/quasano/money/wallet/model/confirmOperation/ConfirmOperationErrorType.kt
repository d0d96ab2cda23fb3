/*
 * Error codes an operation-confirmation response can report. Gson matches each JSON string exactly
 * to a constant through its SerializedName value.
 */
package ru.quasano.money.wallet.model.confirmOperation

import com.google.gson.annotations.SerializedName

enum class ConfirmOperationErrorType {
    @SerializedName("SyntaxError")
    SYNTAX_ERROR,
    @SerializedName("InvalidToken")
    INVALID_TOKEN,
    @SerializedName("InvalidScope")
    INVALID_SCOPE,
    @SerializedName("ServiceUnavailable")
    SERVICE_UNAVAILABLE,
    @SerializedName("TechnicalError")
    TECHNICAL_ERROR
}
