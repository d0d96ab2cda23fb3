/*
 * Wraps a notifications reducer with analytics. Each call first sends events chosen by the current
 * state and the action, then calls businessLogic and returns its reducer unchanged. In the Content
 * state, user actions map to named tap events. In the Empty state, a successful load sends a
 * screen event with two flags. Close in either of these states sends the screen event with both
 * flags false. Tracking runs before businessLogic, so the events are picked by the state as it was
 * before the action.
 */
package soltanor

import analytics4.AnalyticsListener
import app.notifications.NotificationsAction
import app.notifications.NotificationsLoadResult
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.BooleanParameter
import ru.quasano.money.soltaNor.domain.ReadStatus
import ru.evtatia.sdk.march.Reducer

internal class SoltaNorReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: (NotificationsLoadResult, NotificationsAction) -> Reducer<NotificationsLoadResult, NotificationsAction>
) : (NotificationsLoadResult, NotificationsAction) -> Reducer<NotificationsLoadResult, NotificationsAction> {

    /**
     * Sends one event per listed action type, and Close reuses the default screen event. Any other
     * action sends nothing.
     */
    private fun trackAction(action: NotificationsAction) {
        when (action) {
            is NotificationsAction.LoadMore -> analyticsSender.onEvent(AnalyticsEvent("soltaNorScreen.tapOnPush"))
            is NotificationsAction.Close -> trackDefault()
            is NotificationsAction.OpenDeeplink -> analyticsSender.onEvent(AnalyticsEvent("soltaNorScreen.tapOnKebab"))
            is NotificationsAction.Init -> analyticsSender.onEvent(AnalyticsEvent("soltaNorScreen.tapOnRead"))
            else -> Unit
        }
    }

    /**
     * Only a successful load or Close leads to an event here. Other actions in the Empty state are
     * not tracked.
     */
    private fun trackFeedState(action: NotificationsAction) {
        when (action) {
            is NotificationsAction.SuccessLoadedContent -> {
                // the screen event reports whether the loaded feed has unread items and items with links
                val isHasUnreadNotifications = action.notifications
                    .any { it.readStatus == ReadStatus.UNREAD }
                // any returns false on an empty list. A load with no notifications therefore
                // reports both flags false, the same as trackDefault.
                val isHasNotificationWithDeeplink = action.notifications
                    .any { it.deeplink != null }

                sendScreenEvent(
                    isHasUnreadNotifications = isHasUnreadNotifications,
                    isHasNotificationWithDeeplink = isHasNotificationWithDeeplink
                )
            }
            is NotificationsAction.Close -> trackDefault()
            else -> Unit
        }
    }

    /**
     * Sends a single screen event that always carries both boolean parameters, even when both are
     * false.
     */
    private fun sendScreenEvent(
        isHasUnreadNotifications: Boolean,
        isHasNotificationWithDeeplink: Boolean
    ) {
        analyticsSender.onEvent(
            AnalyticsEvent("soltaNorScreen")
                .addParameter(BooleanParameter(isHasUnreadNotifications, "newPush"))
                .addParameter(BooleanParameter(isHasNotificationWithDeeplink, "pushWithLinks"))
        )
    }

    private fun trackDefault() {
        sendScreenEvent(isHasUnreadNotifications = false, isHasNotificationWithDeeplink = false)
    }

    override fun invoke(
        state: NotificationsLoadResult,
        action: NotificationsAction
    ): Reducer<NotificationsLoadResult, NotificationsAction> {
        // States other than Content and Empty send no events, but their actions still reach
        // businessLogic below.
        when (state) {
            is NotificationsLoadResult.Content -> trackAction(action)
            is NotificationsLoadResult.Empty -> trackFeedState(action)
            else -> Unit
        }
        return businessLogic(state, action)
    }
}
