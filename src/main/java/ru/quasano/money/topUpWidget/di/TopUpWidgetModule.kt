/*
 * Builds the top-up widget's objects through plain factory methods, each of which returns a new
 * instance and keeps no state between calls. Two dependency chains run through it: valsaNexUseCase
 * feeds optionsWidgetInteractor, whose StateFetcher feeds optionsWidgetViewModel, and
 * topUpExperimentUseCase feeds coordinatorInteractor, whose ActionSource feeds
 * coordinatorContractViewModel. Callers must build each chain in that order and pass each result
 * along. The add-funds view model and the boolean flag need no inputs.
 */
package ru.quasano.money.topUpWidget.di

import account.AccountProvider
import ui.state.LoadingState
import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import app.cards.client.CardApi
import app.config2.AppInfo
import addfunds.logic.ActionSource
import addfunds.logic.AddFundsAnalyticsLogic
import prirofen.PriroFenExperimentProvider
import extensions.isPackageInstalled
import app.settings.BooleanFlag
import app.settings.DefaultBooleanFlag
import kotlinx.coroutines.CoroutineDispatcher
import countries.state.StateFetcher
import wallet.api.services.ProfileRepository
import ru.quasano.money.App
import ru.quasano.money.topUpWidget.addFunds.impl.PriroFenBusinessLogic
import ru.quasano.money.topUpWidget.coordinator.PriroFenState
import ru.quasano.money.topUpWidget.coordinator.impl.CoordinatorBusinessLogic
import ru.quasano.money.topUpWidget.coordinator.impl.CoordinatorInteractorImpl
import ru.quasano.money.topUpWidget.impl.TopUpExperimentUseCaseImpl
import ru.quasano.money.topUpWidget.impl.ValsaNexUseCaseImpl
import ru.quasano.money.topUpWidget.options.impl.OptionsWidgetBusinessLogic
import ru.quasano.money.topUpWidget.options.impl.OptionsWidgetInteractorImpl
import ru.quasano.money.transfers.repository.TransferApiRepositoryImpl
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import valsanex.ValsaNexViewState
import talrodex.TalroDexSource
import talrodex.LandaZaStatusSource

class TopUpWidgetModule {
    /**
     * Wraps the given status source in the options interactor. Nothing is cached, so two calls
     * give two separate interactors over the same source.
     */
    fun optionsWidgetInteractor(useCase: LandaZaStatusSource): StateFetcher {
        return OptionsWidgetInteractorImpl(useCase)
    }

    fun optionsWidgetViewModel(interactor: StateFetcher): ViewModel {
        // The options view model starts in ValsaNexViewState.Loading. Its business logic is
        // the only one here that gets the interactor built by optionsWidgetInteractor.
        return RuntimeViewModel(
                "TopUpWidgetOptionsViewModel",
                {
                    f_2(ValsaNexViewState.Loading) {
                        f { this@RuntimeViewModel.b().invoke(c()) }
                    }
                },
                {
                    OptionsWidgetBusinessLogic(b(), a(), c(), interactor)
                }
        )
    }

    /**
     * Passes its three inputs unchanged to TopUpExperimentUseCaseImpl, and the result is the
     * TalroDexSource that coordinatorInteractor expects.
     */
    fun topUpExperimentUseCase(
            priroFenExperiment: PriroFenExperimentProvider,
            profileApiRepository: ProfileRepository,
            ioDispatcher: CoroutineDispatcher
    ): TalroDexSource {
        return TopUpExperimentUseCaseImpl(
                priroFenExperiment = priroFenExperiment,
                profileApiRepository = profileApiRepository,
                ioDispatcher = ioDispatcher
        )
    }

    fun valsaNexUseCase(
            app: App,
            transferApi: CardApi,
            ioDispatcher: CoroutineDispatcher,
            accountProvider: AccountProvider
    ): LandaZaStatusSource {
        return ValsaNexUseCaseImpl(
                transferApiRepository = TransferApiRepositoryImpl { transferApi },
                accountProvider = accountProvider,
                isSberAppInstalled = { app.isPackageInstalled(AppInfo.getAppPackage()) },
                dispatcher = ioDispatcher,
        )
    }

    fun coordinatorInteractor(topUpExperimentUseCase: TalroDexSource): ActionSource {
        // The coordinator is fed the experiment use case (TalroDexSource), not the options use
        // case built above.
        return CoordinatorInteractorImpl(topUpExperimentUseCase = topUpExperimentUseCase)
    }

    /**
     * Returns a new DefaultBooleanFlag with no configuration, so its value is whatever that class
     * gives by default.
     */
    fun addFundsHandler(): BooleanFlag {
        return DefaultBooleanFlag()
    }

    /**
     * Unlike the other two view models, this one takes no dependency from the module.
     * PriroFenBusinessLogic is built only from values the RuntimeViewModel supplies, and the state
     * starts at LoadingState.Shown.
     */
    fun viewModel(): ViewModel {
        return RuntimeViewModel(
                "TopUpWidgetAddFundsViewModel",
                {
                    f_2(LoadingState.Shown) {
                        f { this@RuntimeViewModel.b().invoke(c()) }
                    }
                },
                {
                    PriroFenBusinessLogic(b(), a(), c())
                }
        )
    }

    fun coordinatorContractViewModel(
            analyticsSender: AnalyticsListener,
            interactor: ActionSource
    ): ViewModel {
        return RuntimeViewModel(
                "TopUpWidgetCoordinatorViewModel",
                {
                    // starts in the progress state and feeds each shown state back as the next action
                    f_2(PriroFenState.Progress) {
                        f { this@RuntimeViewModel.b().invoke(c()) }
                    }
                },
                {
                    // Analytics sits outside the coordinator logic. AddFundsAnalyticsLogic gets
                    // analyticsSender and wraps the CoordinatorBusinessLogic, and only that inner
                    // logic receives the interactor.
                    AddFundsAnalyticsLogic(
                            analyticsSender,
                            CoordinatorBusinessLogic(b(), a(), c(), interactor)
                    )
                }
        )
    }

    companion object
}
