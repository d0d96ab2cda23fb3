/*
 * Builds analytics events for currency exchange. The base class names the event and wraps that
 * name in an AnalyticsEvent. The nested success subclass appends a suffix to the name and attaches
 * a direction parameter built from the two currency codes.
 */
package currency.analytics

import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.core.model.YmCurrency

open class CurrencyExchangeEvent {
    open val eventName: String
        get() = "anyCurrency.Exchange"

    open fun createEvent(): AnalyticsEvent {
        return AnalyticsEvent(eventName)
    }

    open class SuccessExchangeEvent(
        private val source: YmCurrency,
        private val target: YmCurrency
    ) : CurrencyExchangeEvent() {
        /**
         * Yields "anyCurrency.Exchange.SuccessExchange" by appending to the base name.
         */
        override val eventName get() = "${super.eventName}.SuccessExchange"

        override fun createEvent(): AnalyticsEvent {
            // The base createEvent reads the overridden eventName, so this event already carries
            // the suffixed name.
            val event = super.createEvent()
            val parameter =
                StringParameter("direction", "${source.currencyCode} - ${target.currencyCode}")
            event.addParameter(parameter)
            return event
        }
    }
}
