package ru.quasano.sdk.fines.data.autopayment

import g3.c_2

/**
 * Unlike AutoPaymentErrorType, this enum has no RuleViolation, so operation calls cannot report
 * one.
 */
enum class AutoPaymentOperationErrorType {
    @c_2("IllegalParameters")
    IllegalParameters,
    @c_2("IllegalHeaders")
    IllegalHeaders
}
