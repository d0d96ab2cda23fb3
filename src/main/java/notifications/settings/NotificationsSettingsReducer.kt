/*
 * Wraps the business logic as a reducer that sends analytics for notification-choice results and
 * then delegates. The reducer never changes the state itself; it returns whatever businessLogic
 * yields for the same state and action. Each call sends at most one event.
 */
package notifications.settings

import analytics4.AnalyticsListener
import notifications.state.NotificationsSettingsAction
import notifications.state.NotificationsSettingsAction.FailedSelectNotificationsEnabling
import notifications.state.NotificationsSettingsAction.SuccessSelectNotificationsEnabling
import notifications.state.NotificationsSettingsState
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.settings.marketing.domain.NotificationsSettingsScreen
import ru.quasano.money.settings.marketing.impl.NotificationsSettingsBusinessLogic
import ru.evtatia.sdk.march.f_2

internal class NotificationsSettingsReducer(
    private val analyticsSender: AnalyticsListener,
    private val businessLogic: NotificationsSettingsBusinessLogic,
    private val screen: NotificationsSettingsScreen
) : (NotificationsSettingsState, NotificationsSettingsAction) -> f_2<NotificationsSettingsState, NotificationsSettingsAction> {

    private fun sendAnalytics(action: SuccessSelectNotificationsEnabling) {
        // On the SUBSCRIBE screen a success always sends the activation event, whatever isEnabled
        // is; on other screens the event name follows isEnabled.
        val eventName = if (screen == NotificationsSettingsScreen.SUBSCRIBE) {
            "vallaNexOffer.activateSuccess"
        } else if (action.isEnabled) {
            "advertisingPushNotificationOn"
        } else {
            "advertisingPushNotificationOff"
        }
        analyticsSender.onEvent(event = AnalyticsEvent(eventName))
    }

    override fun invoke(
        state: NotificationsSettingsState,
        action: NotificationsSettingsAction
    ): f_2<NotificationsSettingsState, NotificationsSettingsAction> {
        when {
            action is SuccessSelectNotificationsEnabling -> sendAnalytics(action)
            // Failures are reported only on the SUBSCRIBE screen; every other action sends
            // nothing.
            action is FailedSelectNotificationsEnabling && screen == NotificationsSettingsScreen.SUBSCRIBE -> analyticsSender.onEvent(
                AnalyticsEvent("vallaNexOffer.activateError")
            )
        }
        // Analytics go out before delegation, so they are sent even if the business logic rejects
        // the action.
        return businessLogic(state, action)
    }
}
