/*
 * Declares PromoPresenter, bound to PromoTabsView through ViewLifecycle, with loader, analytics,
 * dialog, closing and tab-viewed calls.
 */
package app.promo

import app.common.action.ViewLifecycle
import ru.quasano.money.analytics.events.AnalyticsEvent

internal interface PromoPresenter : ViewLifecycle<PromoTabsView> {
    fun showLoader()
    fun trackAction(type: String, method: String)
    fun sendAnalyticsEvent(event: AnalyticsEvent)

    fun showDialog()

    fun close()

    fun onTabViewed(viewedId: Int)
}
