/*
 * Locks the view first, then shows the tokens error with the stored integer code.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView

private class ShowTokensErrorAction(private val errorCode: Int) {
    fun showTokensError(view: WalletPaymentView) {
        view.setLocked(true)
        view.showTokensError(errorCode)
    }
}
