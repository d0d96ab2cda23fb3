/*
 * Switches the given view to its wallet screen and keeps no state.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView

private object ShowExecutionErrorAction {
    fun showExecutionError(view: WalletPaymentView) {
        view.showWalletScreen()
    }
}
