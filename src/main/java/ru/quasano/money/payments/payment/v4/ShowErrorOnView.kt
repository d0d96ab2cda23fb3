/*
 * A view command that shows the message for its stored integer code.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView

internal class ShowErrorOnView(private val code: Int) : (WalletPaymentView) -> Unit {

    override fun invoke(view: WalletPaymentView) {
        view.showMessage(code)
    }
}
