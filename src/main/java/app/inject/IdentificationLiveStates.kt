package app.inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.common.action.ActionWrapper
import app.common.messages.FailureMessageProvider
import app.confirm.toggle.ButtonState
import identification.ConfirmIdentificationState
import identification.IdentificationResult
import identification2.ConfirmIdentificationViewState
import identification2.IdentificationEvent
import ru.quasano.money.account.identification.domain.BaseViewModel

class IdentificationLiveStates(
    viewModel: BaseViewModel,
    private val errorMessageRepository: FailureMessageProvider,
) {
    /**
     * Re-derived each time the view model emits a new state, so the view only sees button states.
     */
    val state: LiveData<ConfirmIdentificationViewState> = viewModel.state
        .map { state ->
            mapState(state)
        }
    /**
     * Each action wrapper is consumed once; a wrapper already consumed maps to null, so the event
     * is not delivered again.
     */
    val actions: LiveData<IdentificationEvent?> = viewModel.action.map { action ->
        mapAction(action)
    }

    private fun mapAction(
        actionWrapper: ActionWrapper<*>,
    ): IdentificationEvent? {
        // Approved and Declined finish the screen with result codes 23 and 24; Completed and
        // Cancelled have their own events.
        return when (val result = actionWrapper.consume() as IdentificationResult?) {
            is IdentificationResult.Approved -> {
                IdentificationEvent.FinishWithResult(23)
            }

            is IdentificationResult.Declined -> {
                IdentificationEvent.FinishWithResult(24)
            }

            is IdentificationResult.Completed -> {
                IdentificationEvent.Completed
            }

            is IdentificationResult.Cancelled -> {
                IdentificationEvent.Cancelled
            }

            is IdentificationResult.Failed -> {
                // Failures become a message string taken from the failure message provider.
                IdentificationEvent.ErrorMessage(
                    errorMessageRepository.getFailureMessage(result.error).toString()
                )
            }

            null -> {
                null
            }
        }
    }

    /**
     * Ready enables both buttons; Confirming shows loading on identify and disables donation;
     * Blocked disables both.
     */
    private fun mapState(
        confirmState: ConfirmIdentificationState,
    ): ConfirmIdentificationViewState {
        return when (confirmState) {
            is ConfirmIdentificationState.Ready -> ConfirmIdentificationViewState(
                confirmButton = ButtonState.Enabled,
                rejectButton = ButtonState.Enabled,
            )
            is ConfirmIdentificationState.Confirming -> ConfirmIdentificationViewState(
                confirmButton = ButtonState.Loading,
                rejectButton = ButtonState.Disabled,
            )
            is ConfirmIdentificationState.Blocked -> ConfirmIdentificationViewState(
                confirmButton = ButtonState.Disabled,
                rejectButton = ButtonState.Disabled,
            )
        }
    }

    companion object
}
