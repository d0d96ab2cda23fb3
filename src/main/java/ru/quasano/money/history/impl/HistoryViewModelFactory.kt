/*
 * Creates the operation history view model for one account. The view model is a RuntimeViewModel
 * named "OperationHistory" that starts in the Loading state for accountId, and
 * HistoryBusinessLogic, given the same interactor, handles what follows.
 */
package ru.quasano.money.history.impl

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import operation.history2.ContentState
import operation.history2.ErrorState
import operation.history2.HistoryAction
import operationhistory.OperationHistoryProvider
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

/**
 * Fixes the content, action and error state types used throughout the history screen.
 */
typealias HistoryViewModel = RuntimeViewModel<ContentState, HistoryAction, ErrorState>

@StabilityInferred(parameters = 0)
class HistoryViewModelFactory(
    private val accountId: String,
    private val interactor: OperationHistoryProvider
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = RuntimeViewModel<ContentState, HistoryAction, ErrorState>(
            "OperationHistory",
            {
                Out(ContentState.Loading(accountId)) {
                    // show the loading state, then request the operation history
                    input { showState(state) }
                    // state.accountId here is the accountId put into the Loading state just above.
                    input { interactor.getOperationHistory(state.accountId, true) }
                }
            },
            { HistoryBusinessLogic(showState, showEffect, source, interactor) }
        )
        // modelClass is never checked, so callers must ask for a type the RuntimeViewModel can be
        // cast to, or a ClassCastException appears where the result is used.
        return viewModel as T
    }

    companion object
}
