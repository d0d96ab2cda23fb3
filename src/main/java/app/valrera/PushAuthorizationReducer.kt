package app.valrera

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.valreRa.ConfirmationState
import ru.quasano.money.valreRa.MessageState
import ru.evtatia.sdk.march.f_2

/**
 * Wraps another reducer and sends analytics for selected actions before delegating, so state
 * transitions stay exactly those of businessLogic.
 */
internal class PushAuthorizationReducer(
    private val immediate: Boolean,
    private val referrer: String,
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (MessageState, ConfirmationState) -> f_2<MessageState, ConfirmationState>
) : (MessageState, ConfirmationState) -> f_2<MessageState, ConfirmationState> {
    /**
     * Runs once per reducer instance, so creating the reducer itself records the screen-open
     * event.
     */
    init {
        analyticsSender.onEvent(
            AnalyticsEvent("PushAuthorization").withReferrer(
                immediate,
                referrer
            )
        )
    }

    override fun invoke(state: MessageState, action: ConfirmationState): f_2<MessageState, ConfirmationState> {
        // Closed is what confirm returns on a successful repository call, so this event marks an
        // accepted confirmation.
        if (action is ConfirmationState.Closed) {
            analyticsSender.onEvent(
                AnalyticsEvent("acceptancePushAuthorization").withReferrer(
                    immediate,
                    referrer
                )
            )
        } else if (action is ConfirmationState.Success) {
            analyticsSender.onEvent(
                AnalyticsEvent("ValreRaAuxError")
            )
        }
        // Always delegates, whatever the action; analytics never changes the result.
        return businessLogic(state, action)
    }

    /**
     * When immediate is true the referrer argument is ignored and a fixed name is sent.
     */
    private fun AnalyticsEvent.withReferrer(immediate: Boolean, referrer: String) = addParameter(
        ReferrerInfo(
            if (immediate) "notificationPushAuthorization" else referrer
        )
    )
}
