/*
 * Shows the debit confirmation on the given wallet payment view and keeps no state.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView

private object ShowInstrumentSelectedAction {
    fun showInstrumentSelected(view: WalletPaymentView) {
        view.showDebitConfirmation()
    }
}
