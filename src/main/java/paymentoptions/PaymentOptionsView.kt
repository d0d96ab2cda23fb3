package paymentoptions

import app.common.action.ViewLifecycle
import valrovel.adapter.PaymentInstrumentItem

/**
 * Contract the payment options screen implements; it receives PaymentOptionsActions through its
 * lifecycle.
 */
interface PaymentOptionsView : ViewLifecycle<PaymentOptionsActions> {
    fun setLocked(locked: Boolean)

    fun selectPaymentInstrument(item: PaymentInstrumentItem)

    fun cancelWithCurrentInstrument()

    fun setChecked(isChecked: Boolean)
}
