/*
 * Sealed set of auto-payment failures that callers can match exhaustively; only RuleViolation
 * exposes its payload publicly.
 */
package ru.quasano.sdk.fines.domain.autopayment

sealed class AutoPaymentException : Throwable() {

    data class IllegalParameters(private val parameters: List<String>?) : AutoPaymentException()
    data class IllegalHeaders(private val headers: List<String>?) : AutoPaymentException()
    data class RuleViolation(val rule: Rule) : AutoPaymentException()
    object NotFound : AutoPaymentException()
    /**
     * retry defaults to 1000; although private, it still takes part in the generated equals and
     * toString.
     */
    data class TechnicalError(private val retry: Long = 1000) : AutoPaymentException()
}
