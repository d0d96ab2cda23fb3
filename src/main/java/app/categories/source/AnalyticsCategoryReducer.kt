/*
 * Wraps a reducer so that some actions send an analytics event before the wrapped logic runs. It
 * has the same function type as the reducer it wraps, so it can stand in wherever that reducer is
 * expected. Its result always comes from the wrapped function.
 */
package app.categories.source

import analytics4.AnalyticsListener
import app.cashback.MonthCategoriesAction
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.evtatia.sdk.march.f_2
import ru.quasano.money.cashback.launcher.categories.CategoriesState

internal class AnalyticsCategoryReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (CategoriesState, MonthCategoriesAction) -> f_2<CategoriesState, MonthCategoriesAction>,
) : (CategoriesState, MonthCategoriesAction) -> f_2<CategoriesState, MonthCategoriesAction> {

    override fun invoke(
        state: CategoriesState,
        action: MonthCategoriesAction
    ): f_2<CategoriesState, MonthCategoriesAction> {
        when (action) {
            is MonthCategoriesAction.CashbackSelect -> analyticsSender.onEvent(
                AnalyticsEvent("profitSection.CashBackList.TapOnCategory")
            )
            is MonthCategoriesAction.Refresh -> analyticsSender.onEvent(
                AnalyticsEvent("profitSection.MonthCategories.ListCategories")
            )
            else -> Unit
        }
        // The event is sent first; this class never changes the state or the action.
        return businessLogic.invoke(state, action)
    }
}
