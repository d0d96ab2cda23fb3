package contactless.payment

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.card.contactless.ContactlessEvent
import ru.quasano.money.card.contactless.ContactlessState
import ru.evtatia.sdk.march.f_2

/**
 * Wraps the business logic of the contactless card screen to report the closing of the card
 * before the transition runs.
 */
class ContactlessReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (ContactlessState, ContactlessEvent) -> f_2<ContactlessState, ContactlessEvent>,
) : (ContactlessState, ContactlessEvent) -> f_2<ContactlessState, ContactlessEvent> {

    override fun invoke(
        state: ContactlessState,
        action: ContactlessEvent,
    ): f_2<ContactlessState, ContactlessEvent> {
        if (action is ContactlessEvent.Closed) {
            analyticsSender.onEvent(AnalyticsEvent("mcbpCardClosed"))
        }
        return businessLogic(state, action)
    }
}
