/*
 * Wraps the category list business logic reducer to report analytics: one event is sent on
 * construction, then each reduce call delegates to the business logic and sends an event only for
 * a category change success or a category tap.
 */
package cashback.categories

import analytics4.AnalyticsListener
import cashback.state.CashbackContentState
import cashback.state.CashbackListEvent
import cashback.state.CashbackMessage
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.cashback.categoryList.impl.CategoryListBusinessLogic
import ru.evtatia.sdk.march.b_2

class CategoryListAnalyticsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: CategoryListBusinessLogic
) {

    init {
        analyticsSender.onEvent(AnalyticsEvent("profitSection.CashBackList"))
    }

    fun reduce(
        state: CashbackContentState,
        action: CashbackListEvent
    ): Triple<CashbackContentState, b_2<*, CashbackListEvent>?, CashbackMessage?> {
        val result = businessLogic.reduce(state, action)
        // The event is sent after reducing, whatever the result; other actions yield null and send
        // nothing.
        when (action) {
            is CashbackListEvent.ChangeCashbackCategorySuccess -> "profitSection.CashBackList.successChangeCategory"
            is CashbackListEvent.CashbackSelect -> "profitSection.CashBackList.TapOnCategory"
            else -> null
        }?.let(::AnalyticsEvent)?.let(analyticsSender::onEvent)
        return result
    }
}
