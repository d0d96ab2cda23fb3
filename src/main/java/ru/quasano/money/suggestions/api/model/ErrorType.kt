/*
 * Error kinds the suggestions service can report. Gson maps each wire name, such as
 * "InvalidToken", to its constant, and Gson's enum adapter reads an unlisted name as null.
 */
package ru.quasano.money.suggestions.api.model

import com.google.gson.annotations.SerializedName

/**
 * Тип ошибки
 */
internal enum class ErrorType {

    @SerializedName("IllegalParameters")
    ILLEGAL_PARAMETERS,
    @SerializedName("IllegalHeaders")
    ILLEGAL_HEADERS,
    @SerializedName("InvalidScope")
    INVALID_SCOPE,
    @SerializedName("InvalidToken")
    INVALID_TOKEN,
    @SerializedName("ServiceUnavailable")
    SERVICE_UNAVAILABLE,
    @SerializedName("SyntaxError")
    SYNTAX_ERROR,
    @SerializedName("TechnicalError")
    TECHNICAL_ERROR
}
