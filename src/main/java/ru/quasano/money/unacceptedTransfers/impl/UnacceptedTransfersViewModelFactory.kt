/*
 * Builds the view model for the unaccepted transfers screen of one account. RuntimeViewModel gets
 * a name, a startup block that begins in LoadingState.Loading for accountId and requests that
 * account's unaccepted transfer history, and a block that creates
 * UnacceptedTransfersBusinessLogic.
 */
package ru.quasano.money.unacceptedTransfers.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import operation.history.OperationHistoryDataSource
import operations.state.LoadingState
import operations.state.UnacceptedTransfersAction
import operations.state.UnacceptedTransfersEffect
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2

internal class UnacceptedTransfersViewModelFactory(
    private val accountId: String,
    private val interactor: OperationHistoryDataSource
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast is unchecked because the same RuntimeViewModel is returned whatever modelClass is
     * requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<LoadingState, UnacceptedTransfersAction, UnacceptedTransfersEffect>(
            "UnacceptedTransfers",
            {
                f_2(LoadingState.Loading(accountId)) {
                    f { this@RuntimeViewModel.b()(c()) }
                    f { interactor.getUnacceptedTransfersHistory(c().accountId, true) }
                }
            },
            {
                // The same interactor is used here and in the startup request.
                UnacceptedTransfersBusinessLogic(
                    b(),
                    a(),
                    c(),
                    interactor
                )
            }
        ) as T

    companion object
}
