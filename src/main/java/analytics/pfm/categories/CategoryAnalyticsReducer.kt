/*
 * Wraps another BusinessLogic. Every state and action go straight to the wrapped logic, and its
 * triple is returned unchanged. A FirstPageLoaded action also sends one analytics event. The
 * reducer keeps no state of its own, so it can wrap any BusinessLogic.
 */
package analytics.pfm.categories

import analytics4.AnalyticsListener
import categorydetails.BusinessLogic
import categorydetails.CategoryDetails
import categorydetails.Effect
import period.toAnalyticsValue
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.pfm.categoryDetails.ViewState
import ru.evtatia.sdk.march.Command

class CategoryAnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: BusinessLogic
) : BusinessLogic {

    override fun invoke(
        state: ViewState,
        action: CategoryDetails
    ): Triple<ViewState, Command<*, CategoryDetails>?, Effect?> {
        return businessLogic(state, action).also {
            if (action is CategoryDetails.FirstPageLoaded) {
                // spendingPlans is the text "true" or "false", depending on whether the loaded
                // content has a budget.
                analyticsSender.onEvent(
                    AnalyticsEvent(
                        "pfm.Home.Categories.Category",
                        mutableMapOf<String, Any>(
                            "spendingPlans" to (action.content.budget != null).toString(),
                            "period" to action.content.chart.period.toAnalyticsValue()
                        )
                    )
                )
            }
        }
    }
}
