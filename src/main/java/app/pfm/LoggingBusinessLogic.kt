/*
 * Wraps a category change reducer to add analytics. It forwards every state and action to the
 * wrapped reducer and returns that reducer's result unchanged. It sends one change event whenever
 * the action reports a successful category change.
 */
package app.pfm

import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.pfm.categoryDetails.changeCategory.ChangeOperationCategoryState
import ru.evtatia.sdk.march.Command

import analytics4.AnalyticsListener
import categorydetails.CategoryChangeReducer
import categorydetails.CategoryChangeResult
import categorydetails.CategoryDetailsAction

internal class LoggingBusinessLogic(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: CategoryChangeReducer,
) : CategoryChangeReducer {

    override fun invoke(
        state: ChangeOperationCategoryState,
        action: CategoryDetailsAction
    ): Triple<ChangeOperationCategoryState, Command<*, CategoryDetailsAction>?, CategoryChangeResult?> {
        // The wrapped reducer runs first, so the event is sent only after it has handled the
        // action; if the reducer throws, no event is sent.
        val result = businessLogic.invoke(state, action)
        if (action is CategoryDetailsAction.HandleChangeCategorySuccess) {
            analyticsSender.onEvent(AnalyticsEvent(EVENT_CATEGORY_CHANGE))
        }
        return result
    }

    private companion object {
        private const val EVENT_CATEGORY_CHANGE = "pfm.ChangingTransactionCategory"
    }
}
