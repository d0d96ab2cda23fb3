/*
 * Shows the loading indicator on the given view and keeps no state.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView

private object ShowFailureAction {
    fun showFailure(view: WalletPaymentView) {
        view.showLoadingIndicator()
    }
}
