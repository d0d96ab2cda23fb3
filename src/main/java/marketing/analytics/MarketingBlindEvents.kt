/*
 * Creates an AnalyticsEvent named after the blind action and attaches campaign id, merchant name
 * and place as string parameters.
 */
package marketing.analytics

import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.vallelor.analytics.MarketingBlindAction

/**
 * Builds the analytics event for an action in a marketing blind.
 */
fun buildBlindActionEvent(
    blindAction: MarketingBlindAction,
    campaignId: String,
    place: String,
    merchantName: String
) = AnalyticsEvent(blindAction.eventName).apply {
    // Parameters are added in a different order from the function's arguments.
    addParameter(StringParameter("campaignId", campaignId))
    addParameter(StringParameter("merchantName", merchantName))
    addParameter(StringParameter("place", place))
}
