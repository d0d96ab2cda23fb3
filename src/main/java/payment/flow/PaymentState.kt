/*
 * Holds the payment screen's state as getter and setter pairs, which WalletPaymentPresenter writes
 * in saveState and reads in restoreState. Nullable setters let a field be cleared.
 */
package payment.flow

import java.math.BigDecimal
import paymentoptions.DebitInfo
import payments.ui.PaymentFormState
import ru.quasano.money.payments.api.model.Fee
import ru.quasano.money.payments.api.model.PaymentProcessStatus
import ru.quasano.money.payments.api.model.TextAdditionalInfoElement
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument

interface PaymentState {

    /**
     * writeToBundle has no matching getter of the same name; the form state it stores is read back
     * through getPaymentParams.
     */
    fun writeToBundle(value: PaymentFormState)
    fun getPaymentParams(): PaymentFormState
    fun setProgress(value: Boolean)
    fun setAdditionalInfo(value: List<TextAdditionalInfoElement>?)
    fun setCsc(value: String?)
    fun setCharge(value: BigDecimal)
    fun isProgress(): Boolean
    fun getAdditionalInfo(): List<TextAdditionalInfoElement>?
    fun getPaymentToken(): String?
    fun setPaymentToken(value: String?)
    /**
     * The return type is non-null, so a charge must be set before it is read; PaymentBundleState
     * throws otherwise.
     */
    fun getCharge(): BigDecimal
    fun getCsc(): String?
    fun getFee(): Fee?
    fun setFee(fee: Fee?)
    fun setPaymentProcessStatus(value: PaymentProcessStatus)
    fun getPaymentProcessStatus(): PaymentProcessStatus
    fun setDebit(debit: DebitInfo?)
    fun getDebit(): DebitInfo?
    fun getShouldSavePaymentOption(): Boolean?
    fun setShouldSavePaymentOption(value: Boolean?)
    fun setPaymentInstrument(value: PaymentInstrument?)
    fun getPaymentInstrument(): PaymentInstrument?
    fun isFiscalizationChecked(): Boolean
    fun setFiscalizationChecked(value: Boolean)
    fun getFiscalizationEmail(): String?
    fun setFiscalizationEmail(value: String?)
}
