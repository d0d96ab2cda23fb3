/*
 * Asks the view to show operation details for the stored identifier string.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView

private class ShowDetailsIdAction(private val id: String) {
    fun showDetailsId(view: WalletPaymentView) {
        view.showOperationDetails(id)
    }
}
