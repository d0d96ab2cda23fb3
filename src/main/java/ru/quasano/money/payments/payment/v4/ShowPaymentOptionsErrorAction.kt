/*
 * Reports a payment options error on the view, passing the stored integer error code and amount
 * unchanged.
 */
package ru.quasano.money.payments.payment.v4

import java.math.BigDecimal
import payment.flow.WalletPaymentView

private class ShowPaymentOptionsErrorAction(
        private val errorCode: Int,
        private val amount: BigDecimal
) {
    fun showPaymentOptionsError(view: WalletPaymentView) {
        view.showPaymentOptionsError(errorCode, amount)
    }
}
