/*
 * Builds the history entry point's collaborators by hand: a repository, an operations source that
 * wraps it, and a view model. The calls have to be chained, since provideRepository's result feeds
 * provideInteractor, and that result feeds provideViewModel. The view model is a RuntimeViewModel
 * that starts in ContentState.Empty. Its logic is HistoryEntryPointBusinessLogic wrapped in
 * AnalyticsReducer, so the analytics layer gets each action before the business logic.
 */
package ru.quasano.money.historyPreview.di

import analytics4.AnalyticsListener
import androidx.lifecycle.ViewModel
import app.history.ContentState
import app.history.HistoryEntryPointEffect
import app.history.HistoryEntryPointAction
import wallet.history.AnalyticsReducer
import wallet.history.OperationHistoryLoader
import wallet.history.OperationsSource
import operation.history3.HistoryEntryPointRepository
import ru.quasano.money.historyPreview.impl.HistoryEntryPointBusinessLogic
import ru.quasano.money.view.fragments.main.operations.HistoryEntryPointRepositoryImpl
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class HistoryEntryPointModule {

    fun provideInteractor(
        historyEntryPointRepository: HistoryEntryPointRepository
    ): OperationsSource = OperationHistoryLoader(historyEntryPointRepository)

    fun provideRepository(): HistoryEntryPointRepository {
        return HistoryEntryPointRepositoryImpl()
    }

    fun provideViewModel(interactor: OperationsSource, analyticsSender: AnalyticsListener): ViewModel {
        // The type arguments tie this runtime to the entry point's state, action and effect types.
        // featureName only labels it.
        return RuntimeViewModel<ContentState, HistoryEntryPointAction, HistoryEntryPointEffect>(
            featureName = "HistoryEntryPoint",
            initial = {
                // The initial state is shown and the action it yields starts the loop
                Out(ContentState.Empty) {
                    input { showState(state) }
                }
            },
            logic = {
                AnalyticsReducer(
                    analyticsSender,
                    HistoryEntryPointBusinessLogic(showState, showEffect, source, interactor)
                )
            }
        )
    }

    companion object
}
