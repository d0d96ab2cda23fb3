package ru.quasano.money.history.impl

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import history.HistoryAction
import history.HistoryEffect
import history.HistoryState
import operationhistory.OperationHistoryProvider
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

@StabilityInferred(parameters = 0)
class HistoryViewModelFactory(
    private val accountId: String,
    private val interactor: OperationHistoryProvider
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Ignores modelClass and always builds the same runtime view model, so the unchecked cast
     * holds only when the caller asks for that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = RuntimeViewModel<HistoryState, HistoryAction, HistoryEffect>(
            "OperationHistory",
            {
                // Starts in Loading for this account and queues two initial commands from the same
                // state.
                f_2.invoke(HistoryState.Loading(accountId)) {
                    // show the loading state, then request the operation history
                    f { this@RuntimeViewModel.b().invoke(c()) }
                    // The account id comes from the current state, not the constructor field, so
                    // it follows any state change.
                    f { interactor.getOperationHistory(c().accountId, true) }
                }
            },
            { HistoryBusinessLogic(b(), a(), c(), interactor) }
        )
        return viewModel as T
    }

    companion object
}
