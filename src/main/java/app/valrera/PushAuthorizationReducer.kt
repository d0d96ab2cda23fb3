/*
 * Wraps a state reducer so that analytics go out alongside it. One event is sent when the instance
 * is built. For each action, Closed sends an acceptance event and Success sends an aux-error
 * event, and then businessLogic runs and its result is returned unchanged. The Success case lines
 * up with ConfirmationHandler returning Success for an invalid aux token.
 */
package app.valrera

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.valreRa.ValreRaAction
import ru.quasano.money.valreRa.MessageState
import ru.evtatia.sdk.march.f_2

internal class PushAuthorizationReducer(
    private val immediate: Boolean,
    private val referrer: String,
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (MessageState, ValreRaAction) -> f_2<MessageState, ValreRaAction>
) : (MessageState, ValreRaAction) -> f_2<MessageState, ValreRaAction> {
    /**
     * Runs once per instance, so building the reducer records the PushAuthorization event.
     */
    init {
        analyticsSender.onEvent(
            AnalyticsEvent("PushAuthorization").withReferrer(
                immediate,
                referrer
            )
        )
    }

    override fun invoke(state: MessageState, action: ValreRaAction): f_2<MessageState, ValreRaAction> {
        if (action is ValreRaAction.Closed) {
            analyticsSender.onEvent(
                AnalyticsEvent("acceptancePushAuthorization").withReferrer(
                    immediate,
                    referrer
                )
            )
        } else if (action is ValreRaAction.Success) {
            analyticsSender.onEvent(
                AnalyticsEvent("ValreRaAuxError")
            )
        }
        return businessLogic(state, action)
    }

    /**
     * Immediate deliveries report a fixed referrer string in place of the referrer that was passed
     * in.
     */
    private fun AnalyticsEvent.withReferrer(immediate: Boolean, referrer: String) = addParameter(
        ReferrerInfo(
            if (immediate) "notificationPushAuthorization" else referrer
        )
    )
}
