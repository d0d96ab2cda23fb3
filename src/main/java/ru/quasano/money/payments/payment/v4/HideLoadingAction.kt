/*
 * Unlocks the given wallet payment view by passing false to setLocked.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView

private object HideLoadingAction {
    fun hideLoading(view: WalletPaymentView) {
        view.setLocked(false)
    }
}
