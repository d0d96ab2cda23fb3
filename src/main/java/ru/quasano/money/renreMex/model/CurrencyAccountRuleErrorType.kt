package ru.quasano.money.renreMex.model

import g3.c_2

/**
 * Rule violations the server can report; each constant maps from the wire name in its annotation.
 */
enum class CurrencyAccountRuleErrorType {
    @c_2("IdentificationRequired")
    IDENTIFICATION_REQUIRED,

    @c_2("TermsAndConditionsNotAccepted")
    TERMS_AND_CONDITIONS_NOT_ACCEPTED,

    @c_2("UnsupportedExchange")
    UNSUPPORTED_EXCHANGE
}
