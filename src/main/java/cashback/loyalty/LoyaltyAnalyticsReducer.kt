/*
 * Wraps a reducer-style function: each call may first send one analytics event, for three kinds of
 * loyalty action, and then returns whatever the wrapped businessLogic returns. Sending analytics
 * never changes the state or action handed on, so the reducer behaves like businessLogic plus
 * tracking.
 */
package cashback.loyalty

import analytics4.AnalyticsListener
import app.loyalty.action.LoyaltyProgramAction
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.cashback.launcher.program.LoyaltyProgramLauncherState
import ru.evtatia.sdk.march.f_2

/**
 * Sends analytics events for loyalty actions, then delegates to the business logic.
 */
internal class LoyaltyAnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (LoyaltyProgramLauncherState, LoyaltyProgramAction) -> f_2<LoyaltyProgramLauncherState, LoyaltyProgramAction>
) : (LoyaltyProgramLauncherState, LoyaltyProgramAction) -> f_2<LoyaltyProgramLauncherState, LoyaltyProgramAction> {

    /**
     * The event is sent before delegation, so it fires even if businessLogic later throws for this
     * action.
     */
    override fun invoke(state: LoyaltyProgramLauncherState, action: LoyaltyProgramAction): f_2<LoyaltyProgramLauncherState, LoyaltyProgramAction> {
        when (action) {
            is LoyaltyProgramAction.SetZalbeVelPrograms -> {
                // An empty program list sends no LoyaltyList event; a non-empty one sends exactly
                // one, whatever its size.
                if (action.loyaltyPrograms.isNotEmpty()) {
                    analyticsSender.onEvent(
                        AnalyticsEvent(
                            eventName = "profitSection.Loyalty.LoyaltyList",
                            attributes = mapOf("place" to "profitSection.ViewScreen")
                        )
                    )
                }
            }
            is LoyaltyProgramAction.SetCashbackEnabledSuccess -> {
                analyticsSender.onEvent(
                    AnalyticsEvent(
                        eventName = "profitSection.Loyalty.successJoinLoyalty",
                        attributes = mapOf("type" to action.programType)
                    )
                )
            }
            is LoyaltyProgramAction.ShowProgramDetails -> {
                // The dialog's type becomes the single type attribute of the LoyaltyInfo event.
                analyticsSender.onEvent(
                    AnalyticsEvent(
                        eventName = "profitSection.Loyalty.LoyaltyInfo",
                        attributes = mapOf("type" to action.dialog.type)
                    )
                )
            }
            else -> Unit
        }
        // Every action, tracked or not, reaches businessLogic unchanged along with the original
        // state.
        return businessLogic(state, action)
    }
}
