/*
 * Reduces loyalty state by delegating to ChangeLoyaltyProgramBusinessLogic and, as a side effect,
 * reports analytics for three action types. The state from the business logic is returned
 * unchanged, and all other actions send no event.
 */
package loyalty2

import analytics4.AnalyticsListener
import loyaltychange.LoyaltyAction
import loyaltychange.LoyaltyState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.cashback.changeProgram.impl.ChangeLoyaltyProgramBusinessLogic

class LoyaltyReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: ChangeLoyaltyProgramBusinessLogic
) {

    /**
     * Analytics fires inside also, after processState returns, so an exception thrown by
     * processState sends no event.
     */
    fun reduce(state: LoyaltyState, action: LoyaltyAction) = businessLogic.processState(state, action).also {
        when (action) {
            is LoyaltyAction.JoinLoyalty -> {
                // Records the joined program type carried by the action.
                analyticsSender.onEvent(
                    AnalyticsEvent(
                        "profitSection.Loyalty.successJoinLoyalty",
                        mapOf("type" to action.type)
                    )
                )
            }
            is LoyaltyAction.LoyaltyList -> {
                // The place parameter is a fixed string and is not taken from the action.
                analyticsSender.onEvent(
                    AnalyticsEvent(
                        "profitSection.Loyalty.LoyaltyList",
                        mapOf("place" to "profitSection.ParentScreenOfLoyaltyList")
                    )
                )
            }
            is LoyaltyAction.LoyaltyInfo -> {
                // The type is read from the program carried by the action.
                analyticsSender.onEvent(
                    AnalyticsEvent(
                        "profitSection.Loyalty.LoyaltyInfo",
                        mapOf("type" to action.program.type)
                    )
                )
            }
            else -> {}
        }
    }
}
