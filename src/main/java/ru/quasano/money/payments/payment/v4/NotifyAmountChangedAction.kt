/*
 * Hides the wallet offer on the given view and keeps no state.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView

private object NotifyAmountChangedAction {
    fun notifyAmountChanged(view: WalletPaymentView) {
        view.hideWalletOffer()
    }
}
