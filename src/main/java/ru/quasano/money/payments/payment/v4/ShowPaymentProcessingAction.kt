/*
 * Shows the success screen on the given view and keeps no state.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView

private object ShowPaymentProcessingAction {
    fun showPaymentProcessing(view: WalletPaymentView) {
        view.showSuccessScreen()
    }
}
