/*
 * Packs a contract, payment instrument, save flag and type into a command that can be built now
 * and run later against any WalletPaymentView.
 */
package ru.quasano.money.payments.payment.v4

import payment.flow.WalletPaymentView
import ru.quasano.money.payments.model.Contract
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument

internal class ShowContractOnView(private val contract: Contract,
                                  private val instrument: PaymentInstrument,
                                  private val shouldSave: Boolean,
                                  private val type: String) : (WalletPaymentView) -> Unit {

    /**
     * Passes all four stored values to the view unchanged, in constructor order.
     */
    override fun invoke(view: WalletPaymentView) {
        view.showContractAndInstrument(contract, instrument, shouldSave, type)
    }
}
