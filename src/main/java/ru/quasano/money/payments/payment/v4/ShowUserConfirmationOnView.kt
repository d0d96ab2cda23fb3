/*
 * Stateless singleton command; invoking it only hides the view's dialogs.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView

internal object ShowUserConfirmationOnView : (WalletPaymentView) -> Unit {

    override fun invoke(view: WalletPaymentView) {
        view.hideDialogs()
    }
}
