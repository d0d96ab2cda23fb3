package paymentoptions

import app.common.action.ViewLifecycle
import valrovel.adapter.PaymentInstrumentItem

/**
 * Contract the payment options screen implements; it receives PaymentOptionsActions through its
 * lifecycle.
 */
interface PaymentOptionsView : ViewLifecycle<PaymentOptionsActions> {
    fun setLocked(locked: Boolean)

    fun showItem(item: PaymentInstrumentItem)

    fun refresh()

    fun setChecked(isChecked: Boolean)
}
