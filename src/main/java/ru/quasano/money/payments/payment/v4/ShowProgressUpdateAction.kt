/*
 * Shows the payment-failed state on the given view and keeps no state.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView

private object ShowProgressUpdateAction {
    fun showProgressUpdate(view: WalletPaymentView) {
        view.showPaymentFailed()
    }
}
