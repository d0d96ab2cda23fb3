/*
 * Error codes that Gson reads by their exact @SerializedName strings, e.g. "RuleViolation" becomes
 * RULE_VIOLATION. A string that is not listed, or that differs in case, matches no constant.
 */
package ru.quasano.money.wallet.model.sbp

import com.google.gson.annotations.SerializedName

enum class ErrorType {
    @SerializedName("IllegalParameters")
    ILLEGAL_PARAMETERS,
    @SerializedName("IllegalHeaders")
    ILLEGAL_HEADERS,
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
    @SerializedName("RuleViolation")
    RULE_VIOLATION
}
