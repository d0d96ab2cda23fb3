package payment.flow

import app.common.action.ViewLifecycle
import app.common.base.FingerprintView
import paymentoptions.RepeatPaymentOption
import payments.ui.PaymentFormState
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.payments.model.PaymentConfirmation
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument
import java.math.BigDecimal

/**
 * Combines lifecycle and fingerprint callbacks with the payment form actions.
 */
interface PaymentScreen: ViewLifecycle<WalletPaymentView>, FingerprintView {

    fun showProgress()
    fun hideProgress()
    fun setMerchantName(merchantName: String)
    fun setChargeAmount(amount: BigDecimal)
    /**
     * Sits next to setBonusesAmount; the two are separate calls and the shown code does not tie
     * them together.
     */
    fun setBonusAmount(bonus: BigDecimal)
    fun showPaymentParams(paymentParams: PaymentFormState)
    fun showRepeatPaymentOptions(
        repeatPaymentOptions: List<RepeatPaymentOption>,
        paymentParams: Map<String, String>,
        paymentConfirmation: PaymentConfirmation,
        referrerInfo: ReferrerInfo
    )
    fun showSuccess()
    fun showPaymentError()
    fun hideKeyboard()
    fun saveState(state: PaymentState)
    fun restoreState(state: PaymentState)
    fun setBonusesAmount(amount: BigDecimal)
    /**
     * Null shouldSavePaymentOption means the user made no save choice, matching the tri-state in
     * PaymentState.
     */
    fun confirmPayment(paymentInstrument: PaymentInstrument,
                       csc: String?,
                       shouldSavePaymentOption: Boolean?)
    fun setSaveCardChecked(isChecked: Boolean)
    fun setFiscalizationEmail(email: String)
}
