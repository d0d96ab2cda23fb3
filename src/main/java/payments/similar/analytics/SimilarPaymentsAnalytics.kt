/*
 * Wraps another Reducer and sends analytics events around it. One event is sent when the wrapper
 * is built, and a tap event is sent on every call, for any action. The wrapped reducer's result is
 * returned unchanged, so the wrapper can take the place of the reducer it wraps.
 */
package payments.similar.analytics

import analytics4.AnalyticsListener
import payments.similar.domain.Reducer
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.payments.payment.similarPayments.Action
import ru.quasano.money.payments.payment.similarPayments.Effect
import ru.quasano.money.payments.payment.similarPayments.State
import ru.evtatia.sdk.march.Command

internal class SimilarPaymentsAnalytics(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: Reducer
) : Reducer {

    init {
        // The list is reported as shown once, when the logic is created
        val event = AnalyticsEvent(EVENT_NAME)
        analyticsSender.onEvent(event)
    }

    override fun invoke(state: State, action: Action): Triple<State, Command<*, Action>?, Effect?> {
        // The wrapped logic runs first, so if it throws, no tap event is sent.
        val result = businessLogic(state, action)

        val tapEvent = AnalyticsEvent(EVENT_NAME_TAP)
        analyticsSender.onEvent(tapEvent)

        return result
    }

    private companion object {
        private const val EVENT_NAME = "payments.PaymentForm.ListSimilarPayments"
        /**
         * Built from the list event name, giving
         * "payments.PaymentForm.ListSimilarPayments.TapOnSimilarPayment".
         */
        private const val EVENT_NAME_TAP = "$EVENT_NAME.TapOnSimilarPayment"
    }
}
