package ru.quasano.money.view

import analytics4.AnalyticsListener
import android.app.Application
import api.error.TechnicalFailure2
import notifications.settings.NotificationsSettingsCommands
import notifications.state.NotificationsEnablingMessageState
import notifications.state.NotificationsEnablingState
import notifications.state.NotificationsSettingsState.NotificationsSettingsContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.next
import ru.quasano.money.settings.marketing.di.NotificationsSettingsModule

/**
 * The notifications switch of the settings, as its module builds it: the stored setting is shown, switching it off
 * is sent and confirmed with the message; a refused change puts the switch back and says why.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTest {

    private class Commands(private val update: NotificationsEnablingState) : NotificationsSettingsCommands {
        val updates = mutableListOf<Boolean>()
        override fun sendUserProfileInfo(isEnabled: Boolean?) = NotificationsEnablingState.Dismissed
        override fun loadSettings() = NotificationsEnablingState.SuccessGetNotificationsEnabling(true)
        override fun updateSettings(isEnabled: Boolean, message: String?) = update.also { updates += isEnabled }
    }

    private val events = mutableListOf<String>()
    private val analytics = object : AnalyticsListener {
        override fun onEvent(event: AnalyticsEvent) { events += event.eventName }
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewModelOf(commands: Commands) = NotificationsSettingsModule()
        .provideMarketingNotificationSettingsViewModel(commands, analytics)
        as RuntimeViewModel<Any, NotificationsEnablingState, NotificationsEnablingMessageState>

    @Test
    fun switchingOffIsSentAndConfirmed() {
        val commands = Commands(NotificationsEnablingState.SuccessSelectNotificationsEnabling(false, "Off"))
        val viewModel = viewModelOf(commands)
        assertEquals(NotificationsSettingsContent(true, true), next { viewModel.states.value as? NotificationsSettingsContent })

        viewModel.handleAction(NotificationsEnablingState.ChangeNotificationsEnabling(false, "Off"))

        assertEquals(
            NotificationsEnablingMessageState.SuccessNotificationsEnablingMessage("Off"),
            next { viewModel.effects.tryReceive().getOrNull() }
        )
        val shown = next { (viewModel.states.value as? NotificationsSettingsContent)?.takeIf { !it.isEnabled } }
        assertEquals(NotificationsSettingsContent(false, false), shown)
        assertEquals(listOf(false), commands.updates)
        assertEquals(listOf("advertisingPushNotificationOff"), events)
    }

    @Test
    fun aRefusedChangePutsTheSwitchBack() {
        val failure = TechnicalFailure2()
        val viewModel = viewModelOf(Commands(NotificationsEnablingState.FailedSelectNotificationsEnabling(failure)))
        next { viewModel.states.value as? NotificationsSettingsContent }

        viewModel.handleAction(NotificationsEnablingState.ChangeNotificationsEnabling(false, "Off"))

        val message = next { viewModel.effects.tryReceive().getOrNull() }
        assertEquals(NotificationsEnablingMessageState.FailedMessage(failure), message)
        val shown = next { (viewModel.states.value as? NotificationsSettingsContent)?.takeIf { !it.isLoading } }
        assertEquals(NotificationsSettingsContent(true, false), shown)
    }
}
