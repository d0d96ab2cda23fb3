/*
 * Wraps a categories reducer so that every action is checked for analytics before the wrapped
 * business logic runs. The wrapped function's output is returned unchanged, so this layer adds
 * only the event as a side effect.
 */
package app.cashback.categories

import analytics4.AnalyticsListener
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.cashback.chooseCategories.ChooseMonthCategoriesState
import ru.evtatia.sdk.march.f_2
import transfers.categories.CategoriesState

internal class AnalyticsTrackingReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (ChooseMonthCategoriesState, CategoriesState) -> f_2<ChooseMonthCategoriesState, CategoriesState>
) : (ChooseMonthCategoriesState, CategoriesState) -> f_2<ChooseMonthCategoriesState, CategoriesState> {

    override fun invoke(
        state: ChooseMonthCategoriesState,
        action: CategoriesState
    ): f_2<ChooseMonthCategoriesState, CategoriesState> {
        // Only the Idle action sends the success event. CategoriesUseCase.selectCategories returns
        // Idle after the chosen categories are saved. The event is sent before the state is
        // reduced.
        if (action is CategoriesState.Idle) {
            analyticsSender.onEvent(
                AnalyticsEvent("profitSection.MonthCategories.successSelectCategory")
            )
        }
        return businessLogic(state, action)
    }
}
