/*
 * Error codes that Gson matches by their exact @SerializedName strings, e.g. "TechnicalError"
 * becomes TECHNICAL_ERROR.
 */
package ru.quasano.money.wallet.model.pendingConfirmations

import com.google.gson.annotations.SerializedName

enum class PendingConfirmErrorType {
    @SerializedName("InvalidScope")
    INVALID_SCOPE,
    @SerializedName("InvalidToken")
    INVALID_TOKEN,
    @SerializedName("IllegalHeaders")
    ILLEGAL_HEADERS,
    @SerializedName("IllegalParameter")
    ILLEGAL_PARAMETER,
    @SerializedName("SyntaxError")
    SYNTAX_ERROR,
    @SerializedName("TechnicalError")
    TECHNICAL_ERROR
}
