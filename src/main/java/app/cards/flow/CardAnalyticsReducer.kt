/*
 * Wraps a card screen reducer so that analytics events are sent for selected actions before the
 * wrapped reducer runs. The events chosen depend on the incoming state: Content state uses
 * logAccountEvent and Progress state uses logCardEvent. Most event names start with a prefix from
 * EventNames.analyticsPrefix, built from the card's type. The wrapped reducer's result is returned
 * unchanged, so this class alters only analytics and never the state flow.
 */
package app.cards.flow

import analytics4.AnalyticsListener
import cards.action.CardScreenAction
import cards.action.CardScreenAction.AttachCard
import cards.action.CardScreenAction.BlockCardSuccess
import cards.action.CardScreenAction.CardActionBack
import cards.action.CardScreenAction.CardActionLoad
import cards.action.CardScreenAction.CardActionSkip
import cards.action.CardScreenAction.CardActionStart
import cards.action.CardScreenAction.ChangePinFail
import cards.action.CardScreenAction.ChangePinSuccess
import cards.action.CardScreenAction.FinishAfterCardClosed
import cards.action.CardScreenState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.cards.entity.DetailsCardType
import ru.quasano.money.cards.entity.DetailsCardType.STICKER
import ru.quasano.money.cards.entity.DetailsCardType.VIRTUAL
import ru.quasano.money.cards.entity.DetailsCardType.YM_CARD
import ru.quasano.money.cards.entity.MessageType
import ru.evtatia.sdk.march.f_2

/**
 * Acts as a decorator over businessLogic and has the same function type, so it can stand wherever
 * the plain reducer is expected.
 */
class CardAnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (CardScreenState, CardScreenAction) -> f_2<CardScreenState, CardScreenAction>
) : (CardScreenState, CardScreenAction) -> f_2<CardScreenState, CardScreenAction> {

    private fun logAccountEvent(state: CardScreenState.Content, action: CardScreenAction) {
        when (action) {
            is AttachCard -> {
                // For example, AttachCard on a VIRTUAL card sends "cards.VirtualCard", and an
                // activation message also sends "ActivationCardSuccess".
                analyticsSender.onEvent(AnalyticsEvent(EventNames.analyticsPrefix(state.card.cardType)))

                if (action.messageType == MessageType.MESSAGE_TYPE_CARD_ACTIVATED) {
                    analyticsSender.onEvent(AnalyticsEvent("ActivationCardSuccess"))
                }
            }

            is CardActionBack -> {
                analyticsSender.onEvent(AnalyticsEvent(EventNames.analyticsPrefix(state.card.cardType) + ".ViewCardDetails"))
            }

            is CardActionStart -> {
                analyticsSender.onEvent(AnalyticsEvent(EventNames.analyticsPrefix(state.card.cardType) + ".ViewBankDetails"))
            }

            is CardActionSkip -> logAddMoneyTap(state.card.cardType)

            else -> { //nothing
            }
        }
    }

    private fun logCardEvent(state: CardScreenState.Progress, action: CardScreenAction) {
        when (action) {
            is ChangePinSuccess -> {
                analyticsSender.onEvent(AnalyticsEvent("pinCodeSet"))
            }

            is ChangePinFail -> {
                analyticsSender.onEvent(AnalyticsEvent("pinCodeSetFail"))
            }

            is FinishAfterCardClosed, CardActionLoad -> {
                analyticsSender.onEvent(AnalyticsEvent(EventNames.analyticsPrefix(state.card.cardType) + ".Closed"))
            }

            is BlockCardSuccess -> {
                // Takes the card type from the card carried by the action, not from the state's
                // card.
                analyticsSender.onEvent(AnalyticsEvent(EventNames.analyticsPrefix(action.card.cardType) + ".Blocked"))
            }

            else -> {
            }
        }
    }

    /**
     * YM_CARD and STICKER send the same plastic-card event. The when has no else branch, so a new
     * DetailsCardType value needs a branch here and in analyticsPrefix.
     */
    private fun logAddMoneyTap(cardType: DetailsCardType) {
        val eventName = when (cardType) {
            VIRTUAL -> "cards.virtualCard.tapOnAddMoney"
            YM_CARD -> "cards.plasticCard.tapOnAddMoney"
            STICKER -> "cards.plasticCard.tapOnAddMoney"
        }
        analyticsSender.onEvent(AnalyticsEvent(eventName))
    }

    override fun invoke(
        state: CardScreenState,
        action: CardScreenAction
    ): f_2<CardScreenState, CardScreenAction> {
        // Logging sees the state the action arrived in, because businessLogic has not run yet.
        // States other than Progress and Content log nothing.
        when (state) {
            is CardScreenState.Progress ->
                logCardEvent(state, action)

            is CardScreenState.Content ->
                logAccountEvent(state, action)
        }

        return businessLogic(state, action)
    }

    /**
     * For example, analyticsPrefix(STICKER) + ".Blocked" gives "cards.PlasticCard.Blocked".
     */
    companion object EventNames {
        fun analyticsPrefix(type: DetailsCardType) = when (type) {
            STICKER -> "cards.PlasticCard"
            VIRTUAL -> "cards.VirtualCard"
            YM_CARD -> "cards.PlasticCard"
        }
    }
}
