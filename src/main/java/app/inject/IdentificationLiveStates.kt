/*
 * Adapts a confirm-identification view model into two LiveData streams for the screen: button
 * states and one-off outcome events. Each ConfirmIdentificationState emitted by the view model
 * becomes a pair of confirm/reject button states. Each result wrapper is consumed and turned into
 * an IdentificationEvent, with failures resolved to text through the failure message provider.
 * Both streams are built with LiveData.map, so they follow the view model's emissions and hold no
 * state of their own.
 */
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
import ru.quasano.money.account.identification.domain.ConfirmIdentificationViewModel

class IdentificationLiveStates(
    viewModel: ConfirmIdentificationViewModel,
    private val errorMessageRepository: FailureMessageProvider,
) {
    /**
     * Recomputed on every emission of viewModel.state; the same input state always yields the same
     * button pair.
     */
    val state: LiveData<ConfirmIdentificationViewState> = viewModel.state
        .map { state ->
            mapState(state)
        }
    /**
     * A null returned by mapAction is still emitted, so observers must accept null values.
     */
    val actions: LiveData<IdentificationEvent?> = viewModel.result.map { action ->
        mapAction(action)
    }

    /**
     * The wrapper's payload is cast to IdentificationResult?, so a non-null payload of any other
     * type throws ClassCastException here.
     */
    private fun mapAction(
        actionWrapper: ActionWrapper<*>,
    ): IdentificationEvent? {
        // Approved and NotMyData finish the screen with result codes 23 and 24; ErrorInData and
        // NotApproved have their own events.
        return when (val result = actionWrapper.consume() as IdentificationResult?) {
            is IdentificationResult.Approved -> {
                IdentificationEvent.FinishWithResult(23)
            }

            is IdentificationResult.NotMyData -> {
                IdentificationEvent.FinishWithResult(24)
            }

            is IdentificationResult.ErrorInData -> {
                IdentificationEvent.Completed
            }

            is IdentificationResult.NotApproved -> {
                IdentificationEvent.Cancelled
            }

            is IdentificationResult.Failure -> {
                // The provider's message is turned into text with toString() so the event carries
                // a plain String.
                IdentificationEvent.ErrorMessage(
                    errorMessageRepository.getFailureMessage(result.error).toString()
                )
            }

            // A null payload maps to no event, which reaches observers as null.
            null -> {
                null
            }
        }
    }

    /**
     * Idle enables both buttons; Loading shows loading on confirm and disables reject;
     * Rejecting disables both.
     */
    private fun mapState(
        confirmState: ConfirmIdentificationState,
    ): ConfirmIdentificationViewState {
        // The when has no else branch, so adding a new ConfirmIdentificationState subtype will not
        // compile until it is mapped here.
        return when (confirmState) {
            is ConfirmIdentificationState.Idle -> ConfirmIdentificationViewState(
                confirmButton = ButtonState.Enabled,
                rejectButton = ButtonState.Enabled,
            )
            is ConfirmIdentificationState.Loading -> ConfirmIdentificationViewState(
                confirmButton = ButtonState.Loading,
                rejectButton = ButtonState.Disabled,
            )
            is ConfirmIdentificationState.Rejecting -> ConfirmIdentificationViewState(
                confirmButton = ButtonState.Disabled,
                rejectButton = ButtonState.Disabled,
            )
        }
    }

    companion object
}
