/*
 * Wraps another BusinessCardReducer and adds analytics while leaving its behaviour unchanged.
 * Every call delegates to the wrapped reducer and then may report an event, depending on the
 * action. Constructing the wrapper reports QrTransfer once.
 */
package app.businesscard.logic

import analytics4.AnalyticsListener
import businesscard.flow.BusinessCardReducer
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.business_card.Event
import ru.quasano.money.business_card.Share
import ru.quasano.money.business_card.UiEffect
import ru.evtatia.sdk.march.Command

class AnalyticsBusinessLogic(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic : BusinessCardReducer,
) : BusinessCardReducer {

    init {
        analyticsSender.onEvent(AnalyticsEvent("QrTransfer"))
    }

    override fun invoke(state: Share, action: Event): Triple<Share, Command<*, Event>?, UiEffect?> {
        // The wrapped reducer runs before anything is sent, so reporting cannot change the
        // returned state, command or effect.
        val result = businessLogic(state, action)
        // Only SetAmount and Confirm are reported, and all other actions pass through silently.
        when (action) {
            is Event.SetAmount -> {
                analyticsSender.onEvent(AnalyticsEvent("qrTransferChangeSum"))
            }

            is Event.Confirm -> {
                analyticsSender.onEvent(AnalyticsEvent("tapOnQrTransferShare"))
            }

            else -> {
                // do nothing
            }
        }
        return result
    }

}
