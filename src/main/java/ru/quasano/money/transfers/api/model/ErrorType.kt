package ru.quasano.money.transfers.api.model

import g3.c_2

/**
 * Error categories returned by the API, matched by their wire strings.
 */
enum class ErrorType {
    @c_2("IllegalParameters")
    ILLEGAL_PARAMETERS,
    @c_2("InvalidScope")
    INVALID_SCOPE,
    @c_2("InvalidToken")
    INVALID_TOKEN,
    @c_2("ProcessingRequest")
    PROCESSING_REQUEST,
    @c_2("ServiceUnavailable")
    SERVICE_UNAVAILABLE,
    @c_2("SyntaxError")
    SYNTAX_ERROR,
    @c_2("TechnicalError")
    TECHNICAL_ERROR,
    @c_2("TransferDeclined")
    TRANSFER_DECLINED,
    @c_2("RuleViolation")
    RULE_VIOLATION
}
