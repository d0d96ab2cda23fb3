/*
 * Loads payment options for the given string parameters and returns an Outcome that wraps a
 * PaymentOptionsRepositoryResponse.
 */
package payment.options.profiling

import api.result.Outcome

interface PaymentOptionsProvider {
    fun fetchPaymentOptions(paymentParams: Map<String, String>): Outcome<PaymentOptionsRepositoryResponse>
}
