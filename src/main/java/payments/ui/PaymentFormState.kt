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
 * Read-only payment form data; changes go through update, which returns a new state.
 */
interface PaymentFormState {

    val paymentParams: Map<String, String>
    val paymentForm: PaymentForm?
    val paymentTitle: String?
    val amount: MonetaryAmount?
    val charge: MonetaryAmount?
    val showcaseInfo: ShowcaseInfo?
    val paymentOptions: List<PaymentOption>
    val repeatPaymentOptions: List<RepeatPaymentOption>
    val categoryLevel: CategoryLevel
    val referrer: ReferrerInfo?
    val tmxSessionId: String
    val operationId: String
    val paymentUrl: String
    val paymentFromWeb: PaymentFromWeb
    val walletScreen: Int?
    val analyticsEventName: String

    /**
     * Saves this state into the intent so the receiving screen can restore it.
     */
    fun saveToIntent(intent: Intent)

    fun saveToBundle(bundle: Bundle)

    /**
     * Each argument defaults to the current value, so callers name only the fields that change.
     * paymentTitle, amount and charge cannot be set here and carry over as they are.
     */
    fun update(
        paymentParams: Map<String, String> = this.paymentParams,
        paymentForm: PaymentForm? = this.paymentForm,
        showcaseInfo: ShowcaseInfo? = this.showcaseInfo,
        paymentOptions: List<PaymentOption> = this.paymentOptions,
        repeatPaymentOptions: List<RepeatPaymentOption> = this.repeatPaymentOptions,
        categoryLevel: CategoryLevel = this.categoryLevel,
        referrer: ReferrerInfo? = this.referrer,
        tmxSessionId: String = this.tmxSessionId,
        operationId: String = this.operationId,
        paymentUrl: String = this.paymentUrl,
        paymentFromWeb: PaymentFromWeb = this.paymentFromWeb,
        walletScreen: Int? = this.walletScreen,
        analyticsEventName: String = this.analyticsEventName
    ): PaymentFormState
}
