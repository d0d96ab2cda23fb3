/*
 * Error codes for elsaRo responses. Unlike the content ErrorType, it has PROCESSING_REQUEST and
 * lacks NOT_SUPPORTED, RULE_VIOLATION and INVALID_CREDENTIALS, so the two enums are not
 * interchangeable.
 */
package ru.quasano.money.wallet.model.elsaRo

import com.google.gson.annotations.SerializedName

enum class ErrorType {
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
    TECHNICAL_ERROR
}
