/*
 * Wraps the add-to-Google-Pay business logic reducer and records analytics on top of it. Each
 * state and action pair is passed to the business logic first. When the action is a tokenization
 * success, one event named after the card type is then sent. The reducer's triple of new state,
 * optional command and optional effect is returned unchanged.
 */
package cards.addtogooglepay.flow

import analytics4.AnalyticsListener
import cards.tokenization.CardInfoAddToGooglePayEffect
import cards.tokenization.CardTokenizationAction
import cards.tokenization.CardTokenizationAction.CardTokenizationSuccess
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.info.addToGooglePay.CardInfoAddToGooglePayState
import ru.quasano.money.cards.info.addToGooglePay.impl.CardInfoAddToGooglePayBusinessLogic
import ru.evtatia.sdk.march.Command

class AddToGooglePayTracker(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: CardInfoAddToGooglePayBusinessLogic
) {

    private fun trackAction(action: CardTokenizationSuccess) {
        when (action.cardType) {
            YmCardType.VIRTUAL -> {
                analyticsSender.onEvent(AnalyticsEvent("cards.VirtualCard.addVirtualCardInGooglePay"))
            }
            // Plastic and sticker cards share one event name, so analytics cannot tell them apart.
            YmCardType.PLASTIC, YmCardType.STICKER -> {
                analyticsSender.onEvent(AnalyticsEvent("cards.PlasticCard.addYacardInGooglePay"))
            }
        }
    }

    fun reduce(
        state: CardInfoAddToGooglePayState,
        action: CardTokenizationAction,
    ): Triple<CardInfoAddToGooglePayState, Command<*, CardTokenizationAction>?, CardInfoAddToGooglePayEffect?> {
        val tripleResult = businessLogic.reduce(
            state, action
        )
        // Tracking runs after the reduce and does not change the result, so the event does not
        // depend on the new state.
        if (action is CardTokenizationSuccess) {
            trackAction(action)
        }
        return tripleResult
    }
}
