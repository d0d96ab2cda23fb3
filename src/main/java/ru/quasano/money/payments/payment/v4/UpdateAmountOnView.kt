/*
 * Stateless singleton command that switches the view to its no-payment-options display.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView

internal object UpdateAmountOnView : (WalletPaymentView) -> Unit {

    override fun invoke(view: WalletPaymentView) {
        view.showNoPaymentOptions()
    }
}
