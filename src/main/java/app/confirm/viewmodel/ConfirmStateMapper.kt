/*
 * Turns the view model's two streams into values the screen can use. Content states become a pair
 * of button states for confirm and reject, and one-shot result wrappers become dialog effects.
 * Both fields are built with LiveData.map, so each is recomputed whenever its source emits while
 * it has active observers.
 */
package app.confirm.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.common.action.ActionWrapper
import app.common.messages.FailureMessageProvider
import app.confirm.input.ContentState
import app.confirm.input.ContentState.ContentInProgress
import app.confirm.input.ContentState.ContentLoaded
import app.confirm.input.ResultState
import app.confirm.input.ResultState.ResultEmpty
import app.confirm.input.ResultState.ResultError
import app.confirm.input.ResultState.ResultLoading
import app.confirm.toggle.ButtonState
import app.confirm.ui.DialogEffect
import app.confirm.ui.PeriodicConfirmIdentificationViewState
import ru.quasano.money.account.periodicIdentification.confirm.domain.PeriodicConfirmIdentificationViewModel

internal class ConfirmStateMapper(
    viewModel: PeriodicConfirmIdentificationViewModel,
    private val errorMessageRepository: FailureMessageProvider
) {

    /**
     * Each ContentState emitted by the view model becomes a new view state through mapState.
     */
    val state: LiveData<PeriodicConfirmIdentificationViewState> =
        viewModel.state.map {
            mapState(it)
        }

    /**
     * A null here is a real emission, not an effect, so observers must skip null values.
     */
    val actions: LiveData<DialogEffect?> =
        viewModel.result.map {
            mapAction(it)
        }

    private fun mapAction(actionWrapper: ActionWrapper<ResultState>): DialogEffect? {
        // consume() runs on every emission, and a null from it yields a null effect. With no else
        // branch, this when expression must cover every ResultState subtype, so adding a subtype
        // forces a new branch here.
        return when(val result = actionWrapper.consume()) {
            null -> null
            is ResultLoading -> DialogEffect.FinishWithResult(21)
            is ResultEmpty -> DialogEffect.Close
            is ResultError -> {
                // The injected provider picks the failure text, and toString flattens a possibly
                // styled CharSequence into plain text.
                DialogEffect.ErrorMessage(errorMessageRepository.getFailureMessage(result.fail).toString())
            }
        }
    }

    /**
     * Confirm is Enabled only for a loaded, valid form and shows Loading while in progress. Reject
     * is Hidden whenever withReject is false; otherwise it is Enabled when loaded and Disabled in
     * progress. For example, ContentInProgress with withReject = true gives confirm Loading and
     * reject Disabled.
     */
    private fun mapState(contentState: ContentState): PeriodicConfirmIdentificationViewState {
        return when(contentState) {
            is ContentLoaded -> {
                val mappedButtonState =
                    if (contentState.isFormValid) { ButtonState.Enabled } else { ButtonState.Disabled }
                PeriodicConfirmIdentificationViewState(
                    confirmButton = mappedButtonState,
                    rejectButton = if (contentState.withReject) { ButtonState.Enabled } else { ButtonState.Hidden },
                )
            }
            is ContentInProgress -> {
                PeriodicConfirmIdentificationViewState(
                    confirmButton = ButtonState.Loading,
                    rejectButton = if (contentState.withReject) { ButtonState.Disabled } else { ButtonState.Hidden },
                )
            }
        }
    }
}
