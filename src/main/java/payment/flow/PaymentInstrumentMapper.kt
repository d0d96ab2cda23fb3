/*
 * Turns payment options into payment instruments grouped by kind: wallet options first, then
 * linked bank cards, then bank cards as unsaved external cards. Order within each group follows
 * the input list. Options of none of these three types are dropped.
 */
package payment.flow

import paymentoptions.BankCardOption
import paymentoptions.LinkedBankCardOption
import paymentoptions.PaymentOption
import paymentoptions.WalletOption
import ru.quasano.money.payments.model.Mapper
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument
import ru.quasano.money.payments.model.paymentInstrument.PaymentV4InstrumentImpl

class PaymentInstrumentMapper : Mapper<List<PaymentOption>, List<PaymentInstrument>> {

    override fun map(value: List<PaymentOption>): List<PaymentInstrument> {
        val walletOptions = value.filterIsInstance<WalletOption>()
        val walletInstruments = walletOptions.map {
            // Wallet instruments also take the option's balance value.
            PaymentV4InstrumentImpl.createWalletInstrument(it, it.balance.value)
        }
        val linkedBankCardOptions = value.filterIsInstance<LinkedBankCardOption>()
        val linkedBankCardInstruments = linkedBankCardOptions.map {
            PaymentV4InstrumentImpl.createLinkedBankCardInstrument(it)
        }
        val bankCardOptions = value.filterIsInstance<BankCardOption>()
        val unsavedCardInstruments = bankCardOptions.map {
            PaymentV4InstrumentImpl.createUnsavedExternalCardInstrument(it)
        }
        // The groups are appended in a fixed order, whatever the input order. For example, an
        // input of [bank card, wallet] gives the wallet instrument first and the card instrument
        // second.
        val instruments = ArrayList<PaymentInstrument>()
        instruments.addAll(walletInstruments)
        instruments.addAll(linkedBankCardInstruments)
        instruments.addAll(unsavedCardInstruments)
        return instruments
    }
}
