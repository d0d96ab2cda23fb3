/*
 * Shows the no-payment-options state on the given view and keeps no state.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView

private object ShowTokenRequestAction {
    fun showTokenRequest(view: WalletPaymentView) {
        view.showNoPaymentOptions()
    }
}
