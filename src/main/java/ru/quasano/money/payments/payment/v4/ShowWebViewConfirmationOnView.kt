/*
 * A view command holding redirect parameters and a Confirmation; invoking it asks the view to show
 * a redirect built from both.
 */
package ru.quasano.money.payments.payment.v4

import payments.api.model.Confirmation
import payment.flow.WalletPaymentView

internal class ShowWebViewConfirmationOnView(private val params: Map<String, String>,
                                             private val confirmation: Confirmation) : (WalletPaymentView) -> Unit {

    override fun invoke(view: WalletPaymentView) {
        view.showRedirect(params, confirmation)
    }
}
