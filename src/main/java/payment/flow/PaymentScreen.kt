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
interface WalletPaymentPresenter: ViewLifecycle<WalletPaymentView>, FingerprintView {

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
        repeatPaymentOptions: List<RepeatPaymentOption>?,
        paymentParams: Map<String, String>,
        confirmation: PaymentConfirmation,
        referrer: ReferrerInfo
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

    /**
     * Goes on with the payment after the user confirmed it, came back from a redirect or entered a
     * fiscalization email.
     */
    fun continuePayment()

    /**
     * Called from the retry action of the tokens error notice.
     */
    fun hideContent()

    /**
     * Requests the payment options again for the given amount; the retry action of the payment
     * options error notice.
     */
    fun loadPaymentOptions(amount: BigDecimal)
}
