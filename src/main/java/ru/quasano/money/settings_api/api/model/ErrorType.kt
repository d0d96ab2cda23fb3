package ru.quasano.money.settings_api.api.model

import g3.c_2

/**
 * Перечисление возможных значений типов ошибки
 */

enum class ErrorType {
    /**
     * The string in each annotation is the value this constant is matched against.
     */
    @c_2("InvalidScope")
    INVALID_SCOPE,

    @c_2("InvalidToken")
    INVALID_TOKEN,

    @c_2("IllegalHeaders")
    ILLEGAL_HEADERS,

    @c_2("IllegalParameters")
    ILLEGAL_PARAMETERS,

    @c_2("ServiceUnavailable")
    SERVICE_UNAVAILABLE,

    @c_2("SyntaxError")
    SYNTAX_ERROR,

    @c_2("TechnicalError")
    TECHNICAL_ERROR
}
