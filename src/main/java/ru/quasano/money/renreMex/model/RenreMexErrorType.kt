package ru.quasano.money.renreMex.model

import g3.c_2

/**
 * Error codes returned by the currency accounts API, mapped by the wire names in the annotations.
 */
enum class RenreMexErrorType {
    @c_2("InvalidScope")
    INVALID_SCOPE,

    @c_2("InvalidToken")
    INVALID_TOKEN,

    @c_2("IllegalParameters")
    ILLEGAL_PARAMETERS,

    @c_2("IllegalHeaders")
    ILLEGAL_HEADERS,

    @c_2("SyntaxError")
    SYNTAX_ERROR,

    @c_2("ServiceUnavailable")
    SERVICE_UNAVAILABLE,

    @c_2("TechnicalError")
    TECHNICAL_ERROR,

    @c_2("RuleViolation")
    RULE_VIOLATION,

    @c_2("ProcessingRequest")
    PROCESSING_REQUEST
}
