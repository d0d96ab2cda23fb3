/*
 * Carries the inputs for a payment event. Only amount, paymentFormType, referrerInfo and
 * analyticsMoneySource are required. toPaymentEvent turns the values into a PaymentEvent with its
 * parameters filled.
 */
package analytics5

import java.math.BigDecimal
import ru.quasano.money.analytics.events.parameters.AnalyticsPaymentSource
import ru.quasano.money.analytics.events.parameters.CategoryLevel
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.analytics.events.parameters.ShowcaseInfo

class PaymentEventData @JvmOverloads internal constructor(
        val patternId: String? = null,
        val amount: BigDecimal,
        val paymentFormType: String,
        val referrerInfo: ReferrerInfo,
        val analyticsAccountInfo: AnalyticsAccountInfo? = null,
        val categoryLevel: CategoryLevel? = null,
        val showcaseInfo: ShowcaseInfo? = null,
        val source: String? = null,
        val destination: String? = null,
        val withBonus: Boolean? = null,
        val analyticsMoneySource: AnalyticsPaymentSource
) {
    /**
     * Each call builds a new event stamped with the current time.
     */
    fun toPaymentEvent(): PaymentEvent = PaymentEvent(this)
}
