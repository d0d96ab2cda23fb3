/*
 * Lists the API error kinds. Gson matches each SerializedName string in the JSON to its constant,
 * so only the annotation strings affect parsing.
 */
package ru.quasano.money.onboarding.api.model

import com.google.gson.annotations.SerializedName as JsonKey

enum class ErrorType {

    @JsonKey("IllegalParameters")
    ILLEGAL_PARAMETERS,

    @JsonKey("IllegalHeaders")
    ILLEGAL_HEADERS,

    @JsonKey("InvalidScope")
    INVALID_SCOPE,

    @JsonKey("InvalidToken")
    INVALID_TOKEN,

    @JsonKey("RuleViolation")
    RULE_VIOLATION,

    @JsonKey("ServiceUnavailable")
    SERVICE_UNAVAILABLE,

    @JsonKey("SyntaxError")
    SYNTAX_ERROR,

    @JsonKey("ProcessingRequest")
    PROCESSING_REQUEST,

    @JsonKey("TechnicalError")
    TECHNICAL_ERROR

}
