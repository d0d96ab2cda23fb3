/*
 * Wraps an order business-logic transformer so that each reduce call also sends card-issue
 * analytics. reduce first gets the next step, command and effect from the business logic. It then
 * inspects the incoming step and action to send events for the design-selection tap, entering the
 * address, and issue success with category-specific marketing events. The card type fixed at
 * construction picks the virtual or plastic event names, and sending events never changes the
 * returned triple.
 */
package app.cardissue

import analytics4.AnalyticsListener
import app.cards.navigation.CardNavigator
import app.order.flow.CardOrderState
import app.order.flow.OrderEffect
import app.order.flow.OrderStep
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.cards.api.model.YmCardType
import ru.quasano.money.cards.order.coordinator.impl.OrderCoordinatorBusinessLogic
import ru.evtatia.sdk.march.Command

class CardIssueReducer(
    private val analyticsSender: AnalyticsListener,
    private val cardType: YmCardType,
    private val integration: CardNavigator,
    private val businessLogic: OrderCoordinatorBusinessLogic,
) {
    /**
     * Creating an instance sends the issue-started event at once; stickers use the plastic event
     * name and any other card type sends nothing.
     */
    init {
        when (cardType) {
            YmCardType.VIRTUAL -> analyticsSender.onEvent(AnalyticsEvent("cards.VirtualCard.Issue"))
            YmCardType.PLASTIC -> analyticsSender.onEvent(AnalyticsEvent("cards.PlasticCard.Issue"))
            YmCardType.STICKER -> analyticsSender.onEvent(AnalyticsEvent("cards.PlasticCard.Issue"))
            else -> {}
        }
    }

    /**
     * The design and address events are sent for PLASTIC cards alone, not for stickers or virtual
     * cards.
     */
    private fun trackChooseDesignNext() {
        if (cardType == YmCardType.PLASTIC) analyticsSender.onEvent(AnalyticsEvent("cards.plasticCard.chooseDesign.tapNext"))
    }

    private fun trackEnterAddress() {
        if (cardType == YmCardType.PLASTIC) analyticsSender.onEvent(AnalyticsEvent("cards.plasticCard.enterAddress"))
    }

    /**
     * A successful order reports the issue result, and starting the questionnaire with payment
     * counts as entering the address; other actions send nothing here.
     */
    private fun onStateAction(state: OrderStep.Process, action: CardOrderState) {
        if (action is CardOrderState.ToOrderSuccess) {
            trackIssueResult(state, action)
        } else if (action is CardOrderState.StartQuestionnaireWithPayment) {
            trackEnterAddress()
        }
    }

    /**
     * Sends a success event chosen by card type, then one extra event when the current step has
     * the multicurrency package added. For example, a sticker in category PlasticCyberpunk sends
     * the plastic success event and then the Cyberpunk plastic marketing event.
     */
    private fun trackIssueResult(state: OrderStep.Process, action: CardOrderState.ToOrderSuccess) {
        when (cardType) {
            YmCardType.VIRTUAL -> trackVirtualIssueSuccess(
                action.orderData.categoryId,
                action.orderData.designCode
            )

            YmCardType.PLASTIC -> trackPlasticIssueSuccess(
                action.orderData.categoryId,
                action.orderData.designCode
            )

            YmCardType.STICKER -> trackPlasticIssueSuccess(
                action.orderData.categoryId,
                action.orderData.designCode
            )

            else -> {}
        }
        val isMulticurrencyAdded = state.multicurrencyPackageAdded
        if (isMulticurrencyAdded) {
            // the integration supplies the event name to send
            analyticsSender.onEvent(AnalyticsEvent(integration.getSupportPhone()))
        }
    }

    private fun trackPlasticIssueSuccess(categoryId: String, designCode: String) {
        analyticsSender.onEvent(AnalyticsEvent("cards.PlasticCard.Issue.Success", mapOf("designCode" to designCode)))

        // A matching category adds a marketing event after the success event; any other category
        // sends just the success event with its design code.
        when (categoryId) {
            "PlasticCyberpunk" -> {
                analyticsSender.onEvent(AnalyticsEvent("marketing.Cyberpunk.OpenPlasticCard"))
            }
        }
    }

    private fun trackVirtualIssueSuccess(categoryId: String, designCode: String) {
        analyticsSender.onEvent(AnalyticsEvent("cards.VirtualCard.Issue.Success", mapOf("designCode" to designCode)))

        when (categoryId) {
            "VirtualCyberpunk" -> {
                analyticsSender.onEvent(AnalyticsEvent("marketing.Cyberpunk.OpenVirtualCard"))
            }

        }
    }

    /**
     * Analytics reads the step passed in, before the transition, not the new step in result, which
     * is returned unchanged.
     */
    fun reduce(state: OrderStep, action: CardOrderState): Triple<OrderStep, Command<*, CardOrderState>?, OrderEffect?> {
        val result: Triple<OrderStep, Command<*, CardOrderState>?, OrderEffect?> =
            businessLogic.transform(state, action)
        when (state) {
            is OrderStep.SelectDesign -> if (action is CardOrderState.SelectDesignProduct) {
                trackChooseDesignNext()
            }

            is OrderStep.Process -> onStateAction(state, action)
            else -> {}
        }
        return result
    }
}
