/*
 * Builds the auxTokenIssue view model for the lifecycle provider. It creates a RuntimeViewModel
 * typed by issue state, transfer result and transfer-data state. Its first step shows Start to the
 * view at once, and its second step wires the business logic to the view's state and effect
 * callbacks, the model's source and the interactor given to this factory.
 */
package ru.quasano.money.auth.auxToken

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth3.AuxTokenRemoteSource
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class AuxTokenIssueViewModelFactory(
    private val auxTokenIssueInteractor: AuxTokenRemoteSource
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored and the result is cast to T without a check, so callers must only
        // request this view model's type.
        return RuntimeViewModel<AuxTokenIssueState, PrepareTransferResult, TransferDataState>(
            "auxTokenIssue",
            {
                // start state is reported to the view as soon as the feature runs
                Out(AuxTokenIssueState.Start) {
                    input { showState(state) }
                }
            },
            {
                // Each call builds a new business logic object, and every one of them gets the
                // interactor instance held by this factory.
                AuxTokenIssueBusinessLogic(
                    showState,
                    showEffect,
                    source,
                    auxTokenIssueInteractor
                )
            }
        ) as T
    }

    companion object
}
