/*
 * A view command that passes its stored list of payment instruments, as is, to the view's
 * showValroVel.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument

internal class UpdateLoyaltyProgramOptionOnView(private val instruments: List<PaymentInstrument>) : (WalletPaymentView) -> Unit {

    override fun invoke(view: WalletPaymentView) {
        view.showValroVel(instruments)
    }
}
