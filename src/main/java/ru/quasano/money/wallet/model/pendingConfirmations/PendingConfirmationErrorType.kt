/*
 * Error codes that Gson matches by their exact @SerializedName strings, e.g. "IllegalParameters"
 * becomes ILLEGAL_PARAMETERS. Gson's enum adapter turns an unlisted string into null.
 */
package ru.quasano.money.wallet.model.pendingConfirmations

import com.google.gson.annotations.SerializedName

enum class PendingConfirmationErrorType {
    @SerializedName("InvalidScope")
    INVALID_SCOPE,
    @SerializedName("InvalidToken")
    INVALID_TOKEN,
    @SerializedName("IllegalHeaders")
    ILLEGAL_HEADERS,
    @SerializedName("IllegalParameters")
    ILLEGAL_PARAMETERS,
    @SerializedName("NotSupported")
    NOT_SUPPORTED,
    @SerializedName("ServiceUnavailable")
    SERVICE_UNAVAILABLE,
    @SerializedName("SyntaxError")
    SYNTAX_ERROR,
    @SerializedName("TechnicalError")
    TECHNICAL_ERROR
}
