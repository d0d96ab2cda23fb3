/*
 * Wraps `FinishCardOrderBusinessLogic.reduce` so that analytics can be sent for finish-screen
 * actions. Every action is reduced first. Then only `CardTokenizationSuccess` and
 * `RecommendationSelected` trigger events, and the reduced result is returned unchanged. The
 * tracking never alters state, commands or effects.
 */
package cards.finish

import analytics4.AnalyticsListener
import cards.tokenization.CardInfoAddToGooglePayEffect
import cards.tokenization.CardTokenizationAction
import cards.tokenization.CardTokenizationViewState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.order.finish.impl.FinishCardOrderBusinessLogic
import ru.evtatia.sdk.march.Command

/**
 * Трекает события от [CardTokenizationAction] после передачи их в конкретную бизнес-логику.
 */
class FinishCardOrderTracker(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: FinishCardOrderBusinessLogic
) {

    /**
     * The event name depends on the card type: virtual cards have their own event, while plastic
     * cards and stickers share one.
     */
    private fun trackAddToGooglePay(
        action: CardTokenizationAction.CardTokenizationSuccess
    ) {
        when (action.cardType) {
            YmCardType.VIRTUAL ->
                analyticsSender.onEvent(
                    AnalyticsEvent("cards.VirtualCard.addVirtualCardInGooglePay")
                )

            YmCardType.PLASTIC,
            YmCardType.STICKER ->
                analyticsSender.onEvent(
                    AnalyticsEvent("cards.PlasticCard.addYacardInGooglePay")
                )
        }
    }

    /**
     * Only virtual cards are tracked here. Other card types return without sending anything.
     */
    private fun trackVirtualCardIssued(
        action: CardTokenizationAction.RecommendationSelected
    ) {
        if (action.cardType != YmCardType.VIRTUAL) {
            return
        }

        // The single parameter records which recommendation was tapped, taken from its title
        // converted with `toString()`.
        analyticsSender.onEvent(
            AnalyticsEvent("cards.VirtualCard.issue.success.tap")
                .addParameter(
                    StringParameter(
                        "optionsAfterVirtualCardOrder",
                        action.recommendation.title.toString()
                    )
                )
        )
    }

    /**
     * Returns the business logic's triple as is: the new view state, an optional command, and an
     * optional add-to-Google-Pay effect.
     */
    fun reduce(
        state: CardTokenizationViewState,
        action: CardTokenizationAction
    ): Triple<CardTokenizationViewState, Command<*, CardTokenizationAction>?, CardInfoAddToGooglePayEffect?> {
        // Reduction runs before tracking, so an exception thrown by the business logic means no
        // event is sent for that action.
        val returnValue = businessLogic.reduce(state, action)
        when (action) {
            is CardTokenizationAction.CardTokenizationSuccess -> trackAddToGooglePay(action)
            is CardTokenizationAction.RecommendationSelected -> trackVirtualCardIssued(action)
            else -> Unit
        }
        return returnValue
    }
}
