/*
 * Each time showProcessPayment runs, displays on the given view the one text additional-info
 * element fixed at construction.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView
import ru.quasano.money.payments.api.model.TextAdditionalInfoElement

private class ShowProcessPaymentAction(private val element: TextAdditionalInfoElement) {
    fun showProcessPayment(view: WalletPaymentView) {
        view.showAdditionalInfo(element)
    }
}
