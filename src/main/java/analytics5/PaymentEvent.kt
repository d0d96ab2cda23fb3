/*
 * Builds the analytics event named payment from a PaymentEventData snapshot. The constructor
 * copies each field, stamps the current time, and then attaches the derived parameters to itself.
 * toAnalyticsEvent repeats the same parameter filling on a fresh base AnalyticsEvent, so both
 * objects carry the same parameter set.
 */
package analytics5

import java.math.BigDecimal
import datetime.DateTime
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.AccountData
import ru.quasano.money.analytics.events.parameters.Amount
import ru.quasano.money.analytics.events.parameters.AnalyticsPaymentSource
import ru.quasano.money.analytics.events.parameters.BooleanParameter
import ru.quasano.money.analytics.events.parameters.CategoryLevel
import ru.quasano.money.analytics.events.parameters.P2p
import ru.quasano.money.analytics.events.parameters.PaymentFormType
import ru.quasano.money.analytics.events.parameters.PaymentScheme
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.analytics.events.parameters.ShowcaseInfo

/**
 * The constructor is internal, so code outside the module goes through
 * PaymentEventData.toPaymentEvent.
 */
class PaymentEvent internal constructor(
    paymentEvent: PaymentEventData
) : AnalyticsEvent(EVENT_NAME) {

    val patternId: String?
    val amount: BigDecimal
    private val paymentFormType: String
    private val referrerInfo: ReferrerInfo
    val analyticsAccountInfo: AnalyticsAccountInfo?
    val categoryLevel: CategoryLevel?
    private val showcaseInfo: ShowcaseInfo?
    private val source: String?
    private val destination: String?
    val date: DateTime
    private val withBonus: Boolean?
    private val paymentSource: AnalyticsPaymentSource

    init {
        patternId = paymentEvent.patternId
        amount = paymentEvent.amount
        paymentFormType = paymentEvent.paymentFormType
        referrerInfo = paymentEvent.referrerInfo
        analyticsAccountInfo = paymentEvent.analyticsAccountInfo
        categoryLevel = paymentEvent.categoryLevel
        showcaseInfo = paymentEvent.showcaseInfo
        source = paymentEvent.source
        destination = paymentEvent.destination
        // The date is taken when the event is built, not read from the data, so two events built
        // from one PaymentEventData can differ in date.
        date = DateTime.now()
        withBonus = paymentEvent.withBonus
        paymentSource = paymentEvent.analyticsMoneySource
        // fillParameters reads the fields above, so it must stay after every assignment in this
        // block.
        fillParameters(this)
    }

    /**
     * Takes the target event as an argument so it can fill this event or the copy made in
     * toAnalyticsEvent. AccountData is always added, even with null status and type when there is
     * no account info.
     */
    private fun fillParameters(event: AnalyticsEvent) {
        event.addParameter(AccountData(
            analyticsAccountInfo?.accountStatus,
            analyticsAccountInfo?.accountType
        ))
        event.addParameter(PaymentFormType(paymentFormType))
        event.addParameter(buildPaymentScheme())
        event.addParameter(Amount(amount))
        event.addParameter(referrerInfo)

        // P2p is added only when both ends are present; for example, a source with a null
        // destination adds nothing.
        if (source != null && destination != null) {
            event.addParameter(P2p(source, destination))
        }

        categoryLevel?.let { event.addParameter(it) }
        showcaseInfo?.let { event.addParameter(it) }
        withBonus?.let { event.addParameter(BooleanParameter(it, "withBonus")) }
    }

    private fun buildPaymentScheme(): PaymentScheme {
        return PaymentScheme(paymentSource)
    }

    /**
     * The copy has the same name and parameters but is a plain AnalyticsEvent, without this
     * class's public fields.
     */
    fun toAnalyticsEvent(): AnalyticsEvent {
        return AnalyticsEvent(EVENT_NAME).apply(::fillParameters)
    }

    companion object {

        private const val EVENT_NAME = "payment"
    }
}
