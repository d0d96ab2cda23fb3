package ru.quasano.money.favorites.api.model

import com.google.gson.annotations.SerializedName

/**
 * Error code of a failed favourites request, read from the "type" field of its error body.
 */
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

    @SerializedName("TechnicalError")
    TECHNICAL_ERROR
}
