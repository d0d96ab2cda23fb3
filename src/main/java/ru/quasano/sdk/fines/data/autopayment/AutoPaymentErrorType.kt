package ru.quasano.sdk.fines.data.autopayment

import g3.c_2

/**
 * The c_2 values are the wire strings this enum maps to, so renaming a constant does not change
 * what is parsed.
 */
enum class AutoPaymentErrorType {
    @c_2("IllegalParameters")
    IllegalParameters,
    @c_2("IllegalHeaders")
    IllegalHeaders,
    @c_2("RuleViolation")
    RuleViolation
}
