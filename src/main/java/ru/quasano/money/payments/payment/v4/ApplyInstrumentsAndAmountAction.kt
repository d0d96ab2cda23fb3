/*
 * Pushes fee information to a wallet payment view. The presenter's charge and fee are read each
 * time the method runs, while the amount and the instrument list stay fixed from construction.
 */
package ru.quasano.money.payments.payment.v4

import java.math.BigDecimal
import payment.flow.WalletPaymentView
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument

private class ApplyInstrumentsAndAmountAction(
        private val presenter: PaymentScreenPresenter,
        private val amount: BigDecimal,
        private val instruments: List<PaymentInstrument>
) {
    fun applyInstrumentsAndAmount(view: WalletPaymentView) {
        view.showFees(presenter.charge, amount, presenter.fee, instruments)
    }
}
