/*
 * Wires the forced logout alert screen. It provides an interactor backed by AccountRepository and
 * a RuntimeViewModel named "ForcedLogoutAlert". The first lambda sets the starting Content state.
 * The second builds the business logic from the runtime's showState, showEffect and source plus
 * the interactor.
 */
package ru.quasano.money.auth.di

import account2.AccountRepository
import androidx.lifecycle.ViewModel
import dagger.Module
import app.logout2.ForcedLogoutAlertInteractor
import app.logout2.LogoutUseCaseImpl
import app.state2.ForcedLogoutAlertEffect
import dagger.Provides
import ru.quasano.money.auth.logout.ForcedLogoutAlertAction
import ru.quasano.money.auth.logout.ForcedLogoutAlertState
import ru.quasano.money.auth.logout.impl.ForcedLogoutAlertBusinessLogic
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

@Module
internal class ForcedLogoutAlertModule {

    @Provides
    fun provideForcedLogoutInteractor(ymAccountManagerIntegration: AccountRepository): ForcedLogoutAlertInteractor =
            LogoutUseCaseImpl(ymAccountManagerIntegration)

    @Provides
    fun provideViewModel(
        interactor: ForcedLogoutAlertInteractor
    ): ViewModel {
        // The providers have no scope annotation, so each injection creates a new interactor and a
        // new ViewModel. The ViewModel is exposed only as a plain ViewModel.
        return RuntimeViewModel<ForcedLogoutAlertState, ForcedLogoutAlertAction, ForcedLogoutAlertEffect>(
            "ForcedLogoutAlert",
            {
                // Starts with the content state; the first action comes from showing it
                Out(ForcedLogoutAlertState.Content) {
                    input { showState(state) }
                }
            },
            {
                ForcedLogoutAlertBusinessLogic(showState, showEffect, source, interactor)
            }
        )
    }

    companion object
}
