package ru.quasano.sdk.fines.data.autopayment

import g3.c_2

/**
 * Each constant is mapped one-to-one onto domain Rule in
 * AutoPaymentRepositoryImpl.toRuleException.
 */
enum class AutoPaymentRule {
    @c_2("AutoPaymentAlreadyEnabled")
    AutoPaymentAlreadyEnabled,
    @c_2("AutoPaymentAlreadyDisabled")
    AutoPaymentAlreadyDisabled,
    @c_2("DocumentNotBelongToUser")
    DocumentNotBelongToUser
}
