/*
 * Lists the error types the settings API can return. Each SerializedName gives the PascalCase wire
 * name that Gson matches, so JSON "InvalidToken" reads as INVALID_TOKEN.
 */
package ru.quasano.money.settings_api.api.model

import com.google.gson.annotations.SerializedName

/**
 * Перечисление возможных значений типов ошибки
 */

enum class ErrorType {
    @SerializedName("InvalidScope")
    INVALID_SCOPE,

    @SerializedName("InvalidToken")
    INVALID_TOKEN,

    @SerializedName("IllegalHeaders")
    ILLEGAL_HEADERS,

    @SerializedName("IllegalParameters")
    ILLEGAL_PARAMETERS,

    @SerializedName("ServiceUnavailable")
    SERVICE_UNAVAILABLE,

    @SerializedName("SyntaxError")
    SYNTAX_ERROR,

    @SerializedName("TechnicalError")
    TECHNICAL_ERROR
}
