/*
 * Closes the screen through the given view and keeps no state.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView

private object ShowPaymentResultAction {
    fun showPaymentResult(view: WalletPaymentView) {
        view.closeScreen()
    }
}
