/*
 * Hands a fixed list of repeat payment options, together with a string parameter map, to the view
 * for display.
 */
package ru.quasano.money.payments.payment.v4

import paymentoptions.RepeatPaymentOption
import payment.flow.WalletPaymentView

private class ShowDetailsAction(
        private val paymentOptions: List<RepeatPaymentOption>,
        private val params: Map<String, String>
) {
    fun showDetails(view: WalletPaymentView) {
        view.showPaymentOptionsWithParams(paymentOptions, params)
    }
}
