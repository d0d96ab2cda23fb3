/*
 * Error codes for content responses, mapped from their JSON strings. This enum has the same simple
 * name as the ErrorType in the elsaRo package. Imports must therefore name the package explicitly.
 */
package ru.quasano.money.wallet.model.content

import com.google.gson.annotations.SerializedName

enum class ErrorType {
    @SerializedName("SyntaxError")
    SYNTAX_ERROR,
    @SerializedName("IllegalParameters")
    ILLEGAL_PARAMETERS,
    @SerializedName("IllegalHeaders")
    ILLEGAL_HEADERS,
    @SerializedName("NotSupported")
    NOT_SUPPORTED,
    @SerializedName("RuleViolation")
    RULE_VIOLATION,
    @SerializedName("InvalidToken")
    INVALID_TOKEN,
    @SerializedName("InvalidCredentials")
    INVALID_CREDENTIALS,
    @SerializedName("InvalidScope")
    INVALID_SCOPE,
    @SerializedName("TechnicalError")
    TECHNICAL_ERROR,
    @SerializedName("ServiceUnavailable")
    SERVICE_UNAVAILABLE
}
