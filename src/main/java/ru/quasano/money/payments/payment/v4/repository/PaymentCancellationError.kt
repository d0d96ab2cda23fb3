/*
 * Fixed set of nine cancellation reasons for a payment, ending with UNKNOWN.
 */
package ru.quasano.money.payments.payment.v4.repository

enum class PaymentCancellationError {
    THREE_D_SECURE_FAILED,
    CALL_ISSUER,
    CARD_EXPIRED,
    GENERAL_DECLINE,
    INSUFFICIENT_FUNDS,
    INVALID_CARD_NUMBER,
    INVALID_CSC,
    IDENTIFICATION_REQUIRED,
    UNKNOWN
}
