package ru.quasano.money.settings.brabeNor.di

import androidx.lifecycle.ViewModel
import talmevio.AliasCardRepository
import app.fetch.AsyncFetcher
import ru.quasano.money.settings.brabeNor.impl.BrabeNorSettingsBusinessLogic
import ru.quasano.money.settings.brabeNor.impl.BrabeNorSettingsInteractorImpl
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.quasano.money.settings.brabeNor.BrabeNorSettingsContract.Action
import ru.quasano.money.settings.brabeNor.BrabeNorSettingsContract.Effect
import ru.quasano.money.settings.brabeNor.BrabeNorSettingsContract.State

class BrabeNorSettingsModule {

    fun provideViewModel(interactor: AsyncFetcher): ViewModel {
        // The view model pairs a startup block with a factory for BrabeNorSettingsBusinessLogic,
        // so all later state changes go through that business logic.
        return RuntimeViewModel<State, Action, Effect>(
            "BrabeNorSettings",
            {
                // The screen always starts in State.FinalState (hidden), and the settings load is queued
                // only from here.
                f_2.a(State.FinalState) {
                    // Report the initial state first, then load the settings through the interactor
                    f { this@RuntimeViewModel.b()(c()) }
                    f { interactor.fetch() }
                }
            },
            {
                BrabeNorSettingsBusinessLogic(b(), a(), c())
            }
        )
    }

    /**
     * This interactor is the AsyncFetcher that provideViewModel calls fetch() on at startup.
     */
    fun provideInteractor(
        repository: AliasCardRepository
    ): AsyncFetcher = BrabeNorSettingsInteractorImpl(
        brabeNorRepository = repository
    )

    companion object
}
