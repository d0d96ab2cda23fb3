/*
 * Callbacks the payment options presenter calls on its view: reporting the chosen instrument and
 * pushing the list items.
 */
package paymentoptions

import valrovel.adapter.PaymentInstrumentItem
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument

interface PaymentOptionsActions {
    fun onInstrumentSelected(instrument: PaymentInstrument, isUserCheckedSavingPaymentOption: Boolean?)
    fun setItems(items: List<PaymentInstrumentItem>)
}
