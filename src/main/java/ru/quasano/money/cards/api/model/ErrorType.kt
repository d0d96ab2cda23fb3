/*
 * Error types the API reports, matched by Gson through @SerializedName strings;
 * IssuanceRequestResultDeserializer treats one of them specially.
 */
package ru.quasano.money.cards.api.model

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

    @SerializedName("RuleViolation")
    RULE_VIOLATION,

    @SerializedName("ServiceUnavailable")
    SERVICE_UNAVAILABLE,

    @SerializedName("SyntaxError")
    SYNTAX_ERROR,

    /**
     * IssuanceRequestResultDeserializer turns an error of this type into a processing response
     * with a retry delay instead of a failure.
     */
    @SerializedName("ProcessingRequest")
    PROCESSING_REQUEST,

    @SerializedName("TechnicalError")
    TECHNICAL_ERROR
}
