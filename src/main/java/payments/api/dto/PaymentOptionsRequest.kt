/*
 * Sealed base for the two payment-options request bodies: by parameters or by payment URL.
 */
package payments.api.dto

sealed class PaymentOptionsRequest
