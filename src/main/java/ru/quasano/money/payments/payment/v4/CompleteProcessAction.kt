/*
 * Shows the retry control and then the bonuses dialog on the given view, in that order.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView

private object CompleteProcessAction {
    fun completeProcess(view: WalletPaymentView) {
        view.showRetry()
        view.showBonusesDialog()
    }
}
