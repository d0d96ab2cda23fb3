package ru.quasano.money.operationDetails.model

import g3.c_2

enum class ErrorType {
    @c_2("SyntaxError")
    SYNTAX_ERROR,

    @c_2("IllegalParameters")
    ILLEGAL_PARAMETERS,

    @c_2("IllegalHeaders")
    ILLEGAL_HEADERS,

    @c_2("InvalidCredentials")
    INVALID_CREDENTIALS,

    @c_2("InvalidToken")
    INVALID_TOKEN,

    @c_2("InvalidSignature")
    INVALID_SIGNATURE,

    @c_2("InvalidInstanceId")
    INVALID_INSTANCE_ID,

    @c_2("InvalidScope")
    INVALID_SCOPE,

    @c_2("NotFound")
    NOT_FOUND,

    @c_2("TechnicalError")
    TECHNICAL_ERROR,

    @c_2("ServiceUnavailable")
    SERVICE_UNAVAILABLE
}
