/*
 * Declares the states a payment options screen can show: the option list, progress, an
 * already-succeeded payment, filled-in details or an error.
 */
package app.payments.details

import app.common.action.ScreenView
import paymentoptions.PaymentOption

interface PaymentOptionsView : ScreenView {

    fun showPaymentOptions()

    fun showPaymentProgress()

    fun showPaymentAlreadySucceeded()

    /**
     * Only description may be null here, so callers must resolve the other values before calling.
     */
    fun showPaymentDetails(
        title: String,
        description: String?,
        paymentOptions: List<PaymentOption>,
        tmxSessionId: String,
        paymentUrl: String,
    )

    fun showError()
}
