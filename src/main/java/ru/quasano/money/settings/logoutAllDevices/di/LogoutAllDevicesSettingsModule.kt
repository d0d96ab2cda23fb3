/*
 * Supplies the logout-all-devices settings screen's dependencies. provideInteractor builds the
 * logout use case, and provideViewModel needs that use case. The view model pairs a reducer, which
 * starts from an empty state, with business logic that drives the logout.
 */
package ru.quasano.money.settings.logoutAllDevices.di

import androidx.lifecycle.ViewModel
import account.AccountProvider
import app.logout.AccountLogoutUseCase
import app.logout.LogoutUseCase
import ru.quasano.money.settings.logoutAllDevices.LogoutAllDevicesSettingsContract.Action
import ru.quasano.money.settings.logoutAllDevices.LogoutAllDevicesSettingsContract.Effect
import ru.quasano.money.settings.logoutAllDevices.LogoutAllDevicesSettingsContract.State
import ru.quasano.money.App
import ru.quasano.money.auth.AuthManager
import ru.quasano.money.settings.logoutAllDevices.impl.LogoutAllDevicesSettingsBusinessLogic
import ru.evtatia.sdk.march.Reducer
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class LogoutAllDevicesSettingsModule {

    fun provideInteractor(
        accountProvider: AccountProvider,
        authManager: AuthManager
    ): LogoutUseCase {
        // The account manager comes from the static App accessor on each call, not from a
        // parameter.
        return AccountLogoutUseCase(
            accountProvider,
            authManager,
            App.getAccountManager()
        )
    }

    /**
     * The return type is the plain ViewModel, so callers lose the State, Action and Effect type
     * parameters.
     */
    fun provideViewModel(interactor: LogoutUseCase): ViewModel =
        RuntimeViewModel<State, Action, Effect>(
            "LogoutAllDevicesSettings",
            {
                // Start empty and feed the view model's source into the initial output
                Reducer(State.Empty) {
                    input(this@RuntimeViewModel.source)
                }
            },
            {
                // The business logic gets showState, showEffect and source from the view model
                // scope, plus the injected use case.
                LogoutAllDevicesSettingsBusinessLogic(
                    showState,
                    showEffect,
                    source,
                    interactor
                )
            }
        )

    companion object
}
