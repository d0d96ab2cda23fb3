/*
 * Error kinds that a remote config response can report, each bound by SerializedName to the exact
 * string Gson reads and writes.
 */
package ru.quasano.money.remoteconfig.model

import com.google.gson.annotations.SerializedName

/**
 * A string that matches no SerializedName value becomes null through Gson's enum handling, not an
 * exception.
 */
enum class RemoteConfigErrorType {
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
