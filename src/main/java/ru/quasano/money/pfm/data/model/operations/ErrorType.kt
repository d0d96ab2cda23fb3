/*
 * Lists the error kinds an operations response can report. Gson matches each incoming string to
 * its constant through the annotation, so the annotated string, not the constant name, must agree
 * with the server.
 */
package ru.quasano.money.pfm.data.model.operations

import com.google.gson.annotations.SerializedName

internal enum class ErrorType {

    @SerializedName("InvalidScope")
    INVALID_SCOPE,

    @SerializedName("InvalidToken")
    INVALID_TOKEN,

    @SerializedName("IllegalHeaders")
    ILLEGAL_HEADERS,

    @SerializedName("IllegalParameters")
    ILLEGAL_PARAMETERS,

    @SerializedName("ProcessingRequest")
    PROCESSING_REQUEST,

    @SerializedName("ServiceUnavailable")
    SERVICE_UNAVAILABLE,

    @SerializedName("SyntaxError")
    SYNTAX_ERROR,

    @SerializedName("TechnicalError")
    TECHNICAL_ERROR,

    @SerializedName("RuleViolation")
    RULE_VIOLATION,
}
