/*
 * View callbacks for the payment flow: toggling progress, showing a failure, and showing payment
 * options with their parameters and session id.
 */
package payment.flow

import api.error.Failure2
import paymentoptions.PaymentOption

interface PaymentFlowView {

    fun showProgress(inProgress: Boolean)
    fun showError(failure: Failure2)
    fun showPaymentOptions(parameters: Map<String, String>, paymentOptions: List<PaymentOption>, tmxSessionId: String)

}
