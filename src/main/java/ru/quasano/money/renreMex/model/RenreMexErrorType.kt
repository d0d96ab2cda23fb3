/*
 * Lists nine error kinds, each tied by @SerializedName to the exact string Gson maps it from.
 */
package ru.quasano.money.renreMex.model

import com.google.gson.annotations.SerializedName

enum class RenreMexErrorType {
    /**
     * Renaming a constant leaves the wire format as it is, but editing one of these strings
     * changes which JSON value decodes to it.
     */
    @SerializedName("InvalidScope")
    INVALID_SCOPE,

    @SerializedName("InvalidToken")
    INVALID_TOKEN,

    @SerializedName("IllegalParameters")
    ILLEGAL_PARAMETERS,

    @SerializedName("IllegalHeaders")
    ILLEGAL_HEADERS,

    @SerializedName("SyntaxError")
    SYNTAX_ERROR,

    @SerializedName("ServiceUnavailable")
    SERVICE_UNAVAILABLE,

    @SerializedName("TechnicalError")
    TECHNICAL_ERROR,

    @SerializedName("RuleViolation")
    RULE_VIOLATION,

    @SerializedName("ProcessingRequest")
    PROCESSING_REQUEST
}
