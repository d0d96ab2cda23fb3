/*
 * Names the business rules that a RuleViolation failure can report.
 */
package ru.quasano.sdk.fines.domain.autopayment

enum class Rule {
    AutoPaymentAlreadyEnabled,
    AutoPaymentAlreadyDisabled,
    DocumentNotBelongToUser
}
