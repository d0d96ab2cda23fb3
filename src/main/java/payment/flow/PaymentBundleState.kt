/*
 * Implements PaymentState on top of the Android Bundle it is given, so the payment screen's state
 * lives in that Bundle. Each field sits under its own string key. Fields that must tell unset
 * apart from false or empty remove their key on null. Getters fall back to defaults when a key is
 * missing: false for flags, CREATED for the process status.
 */
package payment.flow

import android.os.Bundle
import java.math.BigDecimal
import paymentoptions.DebitInfo
import payments.ui.PaymentFormState
import ru.quasano.money.payments.PaymentParamsBundle
import ru.quasano.money.payments.api.model.Fee
import ru.quasano.money.payments.api.model.PaymentProcessStatus
import ru.quasano.money.payments.api.model.TextAdditionalInfoElement
import ru.quasano.money.payments.model.parcelable.v4.DebitParcelable
import ru.quasano.money.payments.model.paymentInstrument.PaymentInstrument

class PaymentBundleState(private val bundle: Bundle): PaymentState {

    /**
     * The form state writes itself, and PaymentParamsBundle.fromBundle reads it back, so both
     * sides must agree on the keys they use.
     */
    override fun writeToBundle(value: PaymentFormState) = value.saveToBundle(bundle)
    override fun getPaymentParams(): PaymentFormState =
        PaymentParamsBundle.fromBundle(bundle) as PaymentParamsBundle

    override fun setProgress(value: Boolean) {
        bundle.putBoolean("isProgress", value)
    }

    override fun setAdditionalInfo(value: List<TextAdditionalInfoElement>?) {
        // The list is copied into an ArrayList because putParcelableArrayList takes an ArrayList.
        // Null removes the key, so getAdditionalInfo then returns null.
        value?.let {
            bundle.putParcelableArrayList(
                "additionalInfo",
                ArrayList(value)
            )
        } ?: bundle.remove("additionalInfo")
    }

    override fun setCsc(value: String?) {
        bundle.putString("csc", value)
    }

    override fun setCharge(value: BigDecimal) {
        bundle.putSerializable("charge", value)
    }

    override fun setFiscalizationChecked(value: Boolean) {
        bundle.putBoolean("isFiscalizationChecked", value)
    }

    override fun setFiscalizationEmail(value: String?) {
        bundle.putString("fiscalizationEmail", value)
    }

    override fun isProgress() = bundle.getBoolean("isProgress", false)

    override fun getAdditionalInfo(): List<TextAdditionalInfoElement>? =
        bundle.getParcelableArrayList("additionalInfo")
    
    override fun getPaymentToken(): String? = bundle.getString("paymentToken")
    override fun setPaymentToken(value: String?) {
        bundle.putString("paymentToken", value)
    }

    /**
     * Requires setCharge first; with no stored value, the cast to BigDecimal throws.
     */
    override fun getCharge() = bundle.getSerializable("charge") as BigDecimal
    override fun getCsc(): String? = bundle.getString("csc")

    override fun getFee(): Fee? = bundle.getParcelable("fee")
    override fun setFee(value: Fee?) {
        bundle.putParcelable("fee", value)
    }

    override fun setPaymentProcessStatus(value: PaymentProcessStatus) = bundle.putSerializable("paymentProcessStatus", value)
    /**
     * A missing value reads as CREATED, so a fresh state starts in the created status.
     */
    override fun getPaymentProcessStatus() = (bundle.getSerializable("paymentProcessStatus") as? PaymentProcessStatus) ?: PaymentProcessStatus.CREATED

    /**
     * Debit info is wrapped in DebitParcelable even when it is null, and unwrapped on read.
     */
    override fun setDebit(value: DebitInfo?) = bundle.putParcelable("debit", DebitParcelable(value))
    override fun getDebit(): DebitInfo? = (bundle.getParcelable("debit") as DebitParcelable?)?.value

    override fun getShouldSavePaymentOption(): Boolean? {
        // containsKey keeps a stored false apart from never set; getBoolean alone would report
        // false for both.
        return if (bundle.containsKey("shouldSavePaymentOption"))
            bundle.getBoolean("shouldSavePaymentOption") else null
    }
    override fun setShouldSavePaymentOption(value: Boolean?) {
        value?.let {
            bundle.putBoolean("shouldSavePaymentOption", it)
        } ?: bundle.remove("shouldSavePaymentOption")
    }

    override fun setPaymentInstrument(value: PaymentInstrument?) =
        bundle.putParcelable("paymentInstrument", value)
    override fun getPaymentInstrument(): PaymentInstrument? =
        bundle.getParcelable("paymentInstrument")

    override fun isFiscalizationChecked() = bundle.getBoolean("isFiscalizationChecked", false)
    override fun getFiscalizationEmail() = bundle.getString("fiscalizationEmail")
}
