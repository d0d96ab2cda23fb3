/*
 * Shows or hides the payment details block on a wallet view. It combines the amount fixed at
 * construction with the presenter's charge, fee and loyalty option as they stand when the method
 * runs.
 */
package ru.quasano.money.payments.payment.v4

import java.math.BigDecimal
import payment.flow.WalletPaymentView

private class ShowAdditionalInfoDetailsAction(
        private val visible: Boolean,
        private val presenter: PaymentScreenPresenter,
        private val amount: BigDecimal
) {
    fun showAdditionalInfoDetails(view: WalletPaymentView) {
        view.showPaymentDetails(
                visible, presenter.charge, amount,
                presenter.fee, presenter.loyaltyOption
        )
    }
}
