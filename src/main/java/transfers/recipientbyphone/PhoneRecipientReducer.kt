/*
 * Wraps a reducer function so it can be used wherever a (ControllerInput,
 * RecipientByPhoneControllerAction) function is expected. It sends one analytics event when built
 * and passes every call straight to businessLogic.
 */
package transfers.recipientbyphone

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.transfers.recipientByPhoneController.ControllerInput
import ru.quasano.money.transfers.recipientByPhoneController.RecipientByPhoneControllerAction
import ru.evtatia.sdk.march.f_2

class PhoneRecipientReducer(
    analyticsSender: AnalyticsListener,
    private val businessLogic:
        (ControllerInput, RecipientByPhoneControllerAction)
        -> f_2<ControllerInput, RecipientByPhoneControllerAction>,
) : (
    ControllerInput, RecipientByPhoneControllerAction
) -> f_2<ControllerInput, RecipientByPhoneControllerAction> {

    init {
        // Sent once per instance, at construction, not once per action.
        analyticsSender.onEvent(AnalyticsEvent("catalog.Transfers.ByPhoneNumber"))
    }

    override fun invoke(
        state: ControllerInput,
        action: RecipientByPhoneControllerAction,
    ): f_2<ControllerInput, RecipientByPhoneControllerAction> {
        // The result is returned unchanged, and the wrapper adds no state of its own.
        return businessLogic(state, action)
    }
}
