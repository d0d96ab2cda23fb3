package ru.quasano.money.yoopackages.model

import g3.c_2

/**
 * Error types that can be returned by the packages service and then handled.
 */
enum class YmPackagesErrorType {

    /**
     * Token does not have required scope
     */
    @c_2("InvalidScope")
    INVALID_SCOPE,

    /**
     * Token is incorrect
     */
    @c_2("InvalidToken")
    INVALID_TOKEN,

    /**
     * Incorrect request parameter
     */
    @c_2("IllegalParameters")
    ILLEGAL_PARAMETERS,

    /**
     * Incorrect request headers
     */
    @c_2("IllegalHeaders")
    ILLEGAL_HEADERS,

    /**
     * Syntax error in request
     */
    @c_2("SyntaxError")
    SYNTAX_ERROR,

    /**
     * Service temporarily unavailable
     */
    @c_2("ServiceUnavailable")
    SERVICE_UNAVAILABLE,

    /**
     * Internal error
     */
    @c_2("TechnicalError")
    TECHNICAL_ERROR

}
