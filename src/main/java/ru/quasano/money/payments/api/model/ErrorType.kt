package ru.quasano.money.payments.api.model

import com.google.gson.annotations.SerializedName

/**
 * A type missing from this list cannot be read into Error.
 */
enum class ErrorType {
    @SerializedName("InvalidScope") INVALID_SCOPE,
    @SerializedName("InvalidToken") INVALID_TOKEN,
    @SerializedName("IllegalHeaders") ILLEGAL_HEADERS,
    @SerializedName("IllegalParameters") ILLEGAL_PARAMETERS,
    @SerializedName("ProcessingRequest") PROCESSING_REQUEST,
    @SerializedName("ServiceUnavailable") SERVICE_UNAVAILABLE,
    @SerializedName("SyntaxError") SYNTAX_ERROR,
    @SerializedName("TechnicalError") TECHNICAL_ERROR,
    /**
     * RULE_VIOLATION is the type under which the Rule field of Error is expected.
     */
    @SerializedName("RuleViolation") RULE_VIOLATION
}
