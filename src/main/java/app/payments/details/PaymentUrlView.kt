/*
 * Presenter tied to a PaymentOptionsView's lifecycle that opens a payment URL and hides progress.
 */
package app.payments.details

import app.common.action.ViewLifecycle

interface PaymentUrlPresenter: ViewLifecycle<PaymentOptionsView> {

    fun openPaymentUrl(paymentUrl: String)

    fun hideProgress()
}
