/*
 * Locks the view, resets its state, then calls showElsaRoOffer, in that order.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView

private object ShowAmountChangedAction {
    fun showAmountChanged(view: WalletPaymentView) {
        view.setLocked(true)
        view.resetState()
        view.showElsaRoOffer()
    }
}
