/*
 * Calls showElsaRoOffer on the given view without locking or resetting it first.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView

private object UpdateProgressAction {
    fun updateProgress(view: WalletPaymentView) {
        view.showElsaRoOffer()
    }
}
