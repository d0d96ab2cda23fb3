package paymentoptions

import app.common.action.ViewLifecycle
import valrovel.adapter.PaymentInstrumentItem

/**
 * Presenter of the payment options sheet; it receives PaymentOptionsActions through its
 * lifecycle.
 */
interface PaymentOptionsSheetPresenter : ViewLifecycle<PaymentOptionsActions> {
    fun setLocked(locked: Boolean)

    fun selectPaymentInstrument(item: PaymentInstrumentItem)

    fun cancelWithCurrentInstrument()

    fun setChecked(isChecked: Boolean)
}
