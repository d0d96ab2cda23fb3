/*
 * Builds the notification settings chain by hand, with no container wiring. provideRepository()
 * wraps the cached wallet settings API client, and provideInteractor() combines that repository
 * with the context, account and preference sources. The two view model factories then feed that
 * interactor into a reducer. Both view models share state, action and effect types and differ only
 * in their string key, their initial blocks and the screen value.
 */
package ru.quasano.money.settings.marketing.di

import account.AccountProvider
import accountsettings.AccountSettings
import analytics4.AnalyticsListener
import android.content.Context
import androidx.lifecycle.ViewModel
import notifications.settings.NotificationsSettingsCommands
import notifications.settings.NotificationsSettingsCommandsImpl
import notifications.settings.NotificationsSettingsReducer
import seldador.SeldaDorSource
import notifications.state.NotificationsSettingsEffect
import notifications.state.NotificationsSettingsAction
import notifications.state.NotificationsSettingsState
import account.prefs.AppPreferences
import ru.quasano.money.settings.marketing.api.net.NotificationsSettingsApiServiceProvider
import ru.quasano.money.settings.marketing.domain.NotificationsSettingsScreen
import ru.quasano.money.settings.marketing.impl.NotificationsSettingsBusinessLogic
import ru.quasano.money.settings.marketing.repository.NotificationsSettingsRepositoryImpl
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f

/**
 * Notification settings module's DI
 */
internal class NotificationsSettingsModule {

    /**
     * Provides a view model for showing marketing notification settings.
     */
    fun provideMarketingNotificationSettingsViewModel(
        interactor: NotificationsSettingsCommands,
        analyticsSender: AnalyticsListener
    ): ViewModel = RuntimeViewModel<NotificationsSettingsState, NotificationsSettingsAction, NotificationsSettingsEffect>(
        "marketingNotificationSettings",
        {
            // Both view models start from NotificationsSettingsProgress(false), so nothing is
            // shown as in progress until a later state replaces it.
            Reducer.invoke(NotificationsSettingsState.NotificationsSettingsProgress(false)) {
                f {
                    this@RuntimeViewModel.b()(this@invoke.c())
                }
                // This second block calls interactor.loadSettings(). The subscribe view model has
                // only the first block, so only the settings screen triggers a load here.
                f {
                    interactor.loadSettings()
                }
            }
        },
        {
            // The business logic receives the same interactor passed to this method. Its calls and
            // the loadSettings() call above therefore go through one NotificationsSettingsCommands
            // instance.
            NotificationsSettingsReducer(
                analyticsSender,
                NotificationsSettingsBusinessLogic(
                    b(),
                    a(),
                    c(),
                    interactor
                ),
                NotificationsSettingsScreen.SETTINGS
            )
        }
    )

    /**
     * Provides a view model for showing the marketing notification subscription.
     */
    fun provideMarketingNotificationSubscribeViewModel(
        interactor: NotificationsSettingsCommands,
        analyticsSender: AnalyticsListener
    ): ViewModel = RuntimeViewModel<NotificationsSettingsState, NotificationsSettingsAction, NotificationsSettingsEffect>(
        "marketingNotificationSubscribe",
        {
            // Same initial state and first block as the settings variant, but with no
            // loadSettings() call.
            Reducer.invoke(NotificationsSettingsState.NotificationsSettingsProgress(false)) {
                f {
                    this@RuntimeViewModel.b()(this@invoke.c())
                }
            }
        },
        {
            // Matches the settings reducer except for the SUBSCRIBE screen value, which is the
            // only input telling the reducer which screen it serves.
            NotificationsSettingsReducer(
                analyticsSender,
                NotificationsSettingsBusinessLogic(
                    b(),
                    a(),
                    c(),
                    interactor
                ),
                NotificationsSettingsScreen.SUBSCRIBE
            )
        }
    )

    /**
     * Provides the notifications settings interactor.
     */
    fun provideInteractor(
        applicationContext: Context,
        notificationsSettingsRepository: SeldaDorSource,
        accountPrefsRepository: AccountSettings,
        accountProvider: AccountProvider,
        prefs: AppPreferences
    ): NotificationsSettingsCommands {
        // Returns a new instance on every call. Two view models share one interactor only if the
        // caller passes the same result to both.
        return NotificationsSettingsCommandsImpl(
            applicationContext,
            notificationsSettingsRepository,
            accountPrefsRepository,
            accountProvider,
            prefs
        )
    }

    /**
     * Provides the notifications settings repository.
     */
    fun provideRepository(): SeldaDorSource {
        // The client is taken from the provider once, when the repository is built. A repository
        // created before reset() keeps the old client, while one created afterwards gets a newly
        // built one.
        return NotificationsSettingsRepositoryImpl(NotificationsSettingsApiServiceProvider.getService())
    }

    companion object
}
