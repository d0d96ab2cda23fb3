package payments.ui

import android.content.Intent
import android.os.Bundle
import paymentoptions.PaymentOption
import paymentoptions.RepeatPaymentOption
import ru.quasano.money.analytics.events.parameters.CategoryLevel
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.analytics.events.parameters.ShowcaseInfo
import ru.quasano.money.payments.api.model.MonetaryAmount
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.payments.model.PaymentFromWeb

/**
 * Read-only payment form data; changes go through copy, which returns a new state.
 */
interface PaymentFormState {

    val paymentParams: Map<String, String>
    val paymentForm: PaymentForm
    val paymentOptions: List<PaymentOption>
    val repeatPaymentOptions: List<RepeatPaymentOption>?

    /**
     * The scid of the showcase reference the payment form carries, as text.
     */
    val showcaseId: String
    val showcaseInfo: ShowcaseInfo?
    val categoryLevel: CategoryLevel?
    val referrerInfo: ReferrerInfo
    val charge: MonetaryAmount
    val amount: MonetaryAmount
    val tmxSessionId: String
    val operationId: String?
    val paymentUrl: String?
    val paymentFromWeb: PaymentFromWeb?
    val walletScreen: Int?
    val analyticsEventName: String?

    /**
     * Saves this state into the intent so the receiving screen can restore it.
     */
    fun saveToIntent(intent: Intent)

    fun saveToBundle(bundle: Bundle)

    /**
     * Returns a new state built from the given values; this state stays unchanged. showcaseId,
     * amount and charge are not set here: they follow from paymentForm and paymentOptions.
     */
    fun copy(
        paymentParams: Map<String, String>,
        paymentForm: PaymentForm,
        showcaseInfo: ShowcaseInfo?,
        paymentOptions: List<PaymentOption>,
        repeatPaymentOptions: List<RepeatPaymentOption>?,
        categoryLevel: CategoryLevel?,
        referrer: ReferrerInfo,
        tmxSessionId: String,
        operationId: String?,
        paymentUrl: String?,
        paymentFromWeb: PaymentFromWeb?,
        walletScreen: Int?,
        analyticsEventName: String?
    ): PaymentFormState
}
