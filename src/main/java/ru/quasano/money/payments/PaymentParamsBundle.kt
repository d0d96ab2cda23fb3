/*
 * Holds a payment form's state in one Android Bundle and reads each field back lazily the first
 * time it is asked for. The secondary constructor packs the values under the private keys. The
 * private constructor wraps an existing Bundle, which is how fromBundle and fromIntent rebuild
 * state that saveToBundle or saveToIntent nested under one extra key. copy builds a new instance
 * through the packing constructor instead of changing the held Bundle. Required fields are checked
 * with checkNotNull only when read, so a Bundle missing them fails on first access, not at
 * construction.
 */
package ru.quasano.money.payments

import android.content.Intent
import android.os.Bundle
import paymentoptions.PaymentOption
import paymentoptions.RepeatPaymentOption
import payments.ui.PaymentFormState
import payments.ui.getPaymentParamsFromBundle
import payments.ui.putPaymentParams
import ru.quasano.money.analytics.events.parameters.CategoryLevel
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.analytics.events.parameters.ShowcaseInfo
import ru.quasano.money.payments.api.model.MonetaryAmount
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.payments.model.PaymentFromWeb
import ru.quasano.money.payments.model.parcelable.v4.RepeatPaymentOptionParcelable

data class PaymentParamsBundle private constructor(private val bundle: Bundle) : PaymentFormState {

    constructor(
        paymentParams: Map<String, String>,
        paymentForm: PaymentForm,
        showcaseInfo: ShowcaseInfo? = null,
        paymentOptions: List<PaymentOption>,
        repeatPaymentOptions: List<RepeatPaymentOption>? = null,
        categoryLevel: CategoryLevel? = null,
        referrerInfo: ReferrerInfo,
        tmxSessionId: String,
        operationId: String? = null,
        paymentUrl: String? = null,
        paymentFromWeb: PaymentFromWeb? = null,
        walletScreen: Int? = null,
        analyticsEventName: String? = null,
    ) : this(
        Bundle().apply {
            putPaymentParams(paymentParams)
            putParcelable(PAYMENT_FORM_KEY, paymentForm)
            // The list is wrapped so it can be stored as one Parcelable; the paymentOptions getter
            // unwraps it through value.
            putParcelable(PAYMENT_OPTIONS_KEY, PaymentOptionsParcelable(paymentOptions))
            // The wrapper is stored even when repeatPaymentOptions is null, and the getter returns
            // whatever the wrapper's value holds.
            putParcelable(
                REPEAT_PAYMENT_OPTIONS,
                RepeatPaymentOptionParcelable(repeatPaymentOptions)
            )
            // Nullable values go in directly, and a key stored with null reads back as null from
            // getParcelable or getString.
            putParcelable(SHOWCASE_INFO_KEY, showcaseInfo)
            putParcelable(CATEGORY_LEVEL_KEY, categoryLevel)
            putParcelable(REFERRER_INFO_KEY, referrerInfo)
            putString(KEY_TMX_SESSION_ID, tmxSessionId)
            putString(PSD_OPERATION_ID_KEY, operationId)
            putString(PAYMENT_URL_KEY, paymentUrl)
            putParcelable(PAYMENT_FROM_WEB_KEY, paymentFromWeb)
            // A Bundle int cannot be null, so the key is written only when a value exists. For
            // example, 3 is stored and read back as 3, while null leaves the key absent and the
            // getter turns its -1 default into null. A caller passing -1 also gets null back.
            walletScreen?.let { putInt(WALLET_SCREEN_KEY, it) }
            putString(ANALYTICS_EVENT_NAME, analyticsEventName)
        }
    )

    /**
     * Each lazy property reads the held Bundle once and then caches the result; nothing in this
     * class changes that Bundle afterwards.
     */
    override val paymentParams: Map<String, String> by lazy {
        bundle.getPaymentParamsFromBundle()
    }

    override val paymentForm: PaymentForm by lazy {
        // Throws IllegalStateException on first access if the key is missing, for example when
        // fromIntent found no extra and fell back to an empty Bundle.
        checkNotNull(bundle.getParcelable<PaymentForm>(PAYMENT_FORM_KEY))
    }

    override val paymentOptions: List<PaymentOption> by lazy {
        checkNotNull(bundle.getParcelable<PaymentOptionsParcelable>(PAYMENT_OPTIONS_KEY)?.value)
    }

    override val repeatPaymentOptions: List<RepeatPaymentOption>? by lazy {
        bundle.getParcelable<RepeatPaymentOptionParcelable>(REPEAT_PAYMENT_OPTIONS)?.value
    }

    /**
     * If the payload is not a ShowcaseReferenceParcelable, the chain yields null and toString()
     * gives the text "null", so this property is never null.
     */
    override val showcaseId: String by lazy {
        (paymentForm.payload as? ShowcaseReferenceParcelable)?.value?.scid.toString()
    }

    override val showcaseInfo: ShowcaseInfo? by lazy {
        bundle.getParcelable(SHOWCASE_INFO_KEY)
    }

    override val categoryLevel: CategoryLevel? by lazy {
        bundle.getParcelable(CATEGORY_LEVEL_KEY)
    }

    override val referrerInfo: ReferrerInfo by lazy {
        checkNotNull(bundle.getParcelable<ReferrerInfo>(REFERRER_INFO_KEY))
    }

    /**
     * charge and amount both come from the first payment option, so an empty list throws
     * IndexOutOfBoundsException. amount also throws if that option's amount is null.
     */
    override val charge: MonetaryAmount by lazy {
        paymentOptions[0].charge
    }

    override val amount: MonetaryAmount by lazy {
        checkNotNull(paymentOptions[0].amount)
    }

    override val tmxSessionId: String by lazy {
        checkNotNull(bundle.getString(KEY_TMX_SESSION_ID))
    }

    override val operationId: String? by lazy {
        bundle.getString(PSD_OPERATION_ID_KEY)
    }

    override val paymentUrl: String? by lazy {
        bundle.getString(PAYMENT_URL_KEY)
    }

    override val paymentFromWeb: PaymentFromWeb? by lazy {
        bundle.getParcelable(PAYMENT_FROM_WEB_KEY)
    }

    // -1 marks a missing wallet screen
    override val walletScreen: Int? by lazy {
        bundle.getInt(WALLET_SCREEN_KEY, -1).takeUnless { it == -1 }
    }

    override val analyticsEventName: String? by lazy {
        bundle.getString(ANALYTICS_EVENT_NAME)
    }

    /**
     * The whole state travels as one nested Bundle under a single extra key, which fromIntent
     * reads back.
     */
    override fun saveToIntent(intent: Intent) {
        intent.putExtra(EXTRA_PAYMENT_PARAMS_BUNDLE, bundle)
    }

    /**
     * Here this.bundle is the held state, while the parameter is the caller's outer Bundle;
     * fromBundle reads it back.
     */
    override fun saveToBundle(bundle: Bundle) {
        bundle.putBundle(EXTRA_PAYMENT_PARAMS_BUNDLE, this.bundle)
    }

    /**
     * Builds a fresh Bundle from every argument, with referrer stored as referrerInfo, so the
     * original instance is left unchanged.
     */
    override fun copy(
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
    ): PaymentFormState = PaymentParamsBundle(
        paymentParams,
        paymentForm,
        showcaseInfo,
        paymentOptions,
        repeatPaymentOptions,
        categoryLevel,
        referrer,
        tmxSessionId,
        operationId,
        paymentUrl,
        paymentFromWeb,
        walletScreen,
        analyticsEventName,
    )

    companion object Factory {
        private const val EXTRA_PAYMENT_PARAMS_BUNDLE = "ru.quasano.money.extra.PAYMENT_PARAMS_BUNDLE"

        private const val PAYMENT_FORM_KEY = "paymentForm"
        private const val PAYMENT_OPTIONS_KEY = "paymentOptions"
        private const val REPEAT_PAYMENT_OPTIONS = "repeatPaymentOptions"
        private const val SHOWCASE_INFO_KEY = "showcaseInfo"
        private const val CATEGORY_LEVEL_KEY = "categoryLevel"
        private const val REFERRER_INFO_KEY = "referrerInfo"
        private const val KEY_TMX_SESSION_ID = "tmxSessionId"
        private const val PSD_OPERATION_ID_KEY = "operationId"
        private const val PAYMENT_URL_KEY = "paymentUrl"
        private const val PAYMENT_FROM_WEB_KEY = "paymentFromWeb"
        private const val WALLET_SCREEN_KEY = "walletScreen"
        private const val ANALYTICS_EVENT_NAME = "analyticsEventName"

        // Returns null only when the key is absent; if the key exists but holds no Bundle,
        // checkNotNull throws.
        fun fromBundle(bundle: Bundle): PaymentParamsBundle? =
            if (bundle.containsKey(EXTRA_PAYMENT_PARAMS_BUNDLE)) {
                PaymentParamsBundle(checkNotNull(bundle.getBundle(EXTRA_PAYMENT_PARAMS_BUNDLE)))
            } else null

        // Never returns null: a missing extra gives an empty Bundle, so errors surface only when a
        // required property is read.
        fun fromIntent(intent: Intent): PaymentParamsBundle {
            return PaymentParamsBundle(
                intent.getBundleExtra(EXTRA_PAYMENT_PARAMS_BUNDLE) ?: Bundle()
            )
        }
    }
}
