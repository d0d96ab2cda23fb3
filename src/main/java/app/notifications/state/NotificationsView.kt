/*
 * Moxy view that keeps only the latest notifications state and replays it to a reattached view.
 */
package app.notifications.state

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import yoo.fines.di.BaseView

interface NotificationsView : BaseView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showNotificationsState(state: NotificationsState)
}
