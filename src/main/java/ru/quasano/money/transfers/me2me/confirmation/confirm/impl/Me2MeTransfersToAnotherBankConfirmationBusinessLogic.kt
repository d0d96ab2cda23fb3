/*
 * Maps the current ContentState and an incoming RecipientAction to an Out, which holds the next
 * state and the effects and inputs to run after it. Hidden moves to Content on Enabled, or to
 * Error when recipient types fail. Error goes back to Hidden on Ready and queries the recipient
 * again. Content keeps its state and turns most actions into an AgreementState effect. Most
 * branches then read the next action from source, and any action without a branch is skipped with
 * the state kept.
 */
package ru.quasano.money.transfers.me2me.confirmation.confirm.impl

import sbp.availability.SbpAvailabilityChecker
import ui.state3.AgreementState
import ui.state3.ContentState
import ui.state3.RecipientAction
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * showState renders a state and returns the action it produces, showEffect emits a one-off
 * AgreementState, and source supplies the next action.
 */
class Me2MeTransfersToAnotherBankConfirmationBusinessLogic(
    val showState: suspend (state: ContentState) -> RecipientAction,
    val showEffect: suspend (state: AgreementState) -> Unit,
    val source: suspend () -> RecipientAction,
    val interactor: SbpAvailabilityChecker
) : (ContentState, RecipientAction) -> Out<ContentState, RecipientAction> {

    override fun invoke(
        state: ContentState,
        action: RecipientAction
    ): Out<ContentState, RecipientAction> {
        // The when has no else branch, so it relies on ContentState having exactly these three
        // subclasses.
        return when (state) {
            is ContentState.Content -> {
                handleContent(state, action)
            }
            is ContentState.Error -> {
                handleError(state, action)
            }
            is ContentState.Hidden -> {
                handleLoading(state, action)
            }
        }
    }

    private fun handleContent(
        state: ContentState.Content,
        action: RecipientAction
    ): Out<ContentState, RecipientAction> {
        // Five actions each map to one effect without changing state. For example, Success shows
        // Accepted and Empty shows Declined, and then source is read again.
        return when (action) {
            is RecipientAction.Loading -> {
                Out(state) {
                    output { showEffect(AgreementState.Pending) }
                    input(source)
                }
            }
            is RecipientAction.Idle -> {
                Out(state) {
                    output { showEffect(AgreementState.Closed) }
                    input(source)
                }
            }
            is RecipientAction.Completed -> {
                Out(state) {
                    output { showEffect(AgreementState.Cancelled) }
                    input(source)
                }
            }
            is RecipientAction.Empty -> {
                Out(state) {
                    output { showEffect(AgreementState.Declined) }
                    input(source)
                }
            }
            is RecipientAction.Success -> {
                Out(state) {
                    output { showEffect(AgreementState.Accepted) }
                    input(source)
                }
            }
            is RecipientAction.PostAgreement -> {
                Out(state) {
                    // PostAgreement emits no effect; the interactor's check for action.bankId is
                    // fed back as an input next to source.
                    input { interactor.checkAgreementGranted(action.bankId) }
                    input(source)
                }
            }
            else -> {
                Out.skip(state, source)
            }
        }
    }

    private fun handleError(
        state: ContentState.Error,
        action: RecipientAction
    ): Out<ContentState, RecipientAction> {
        return when (action) {
            is RecipientAction.Loading -> {
                Out(state) {
                    output { showEffect(AgreementState.Pending) }
                    input(source)
                }
            }
            is RecipientAction.Ready -> {
                // From Error, Ready hides the content, renders that via showState and asks the
                // interactor about recipient availability, without reading source in this step.
                Out(ContentState.Hidden) {
                    input { showState(this.state) }
                    input { interactor.hasAvailableRecipient() }
                }
            }
            else -> {
                Out.skip(state, source)
            }
        }
    }

    private fun handleLoading(
        state: ContentState.Hidden,
        action: RecipientAction
    ): Out<ContentState, RecipientAction> {
        return when (action) {
            is RecipientAction.Loading -> {
                Out(state) {
                    output { showEffect(AgreementState.Pending) }
                    input(source)
                }
            }
            is RecipientAction.Enabled -> {
                // Enabled builds a fresh Content from action.isEnabled, and its only follow-up
                // input is showState's result.
                Out(ContentState.Content(action.isEnabled)) {
                    input { showState(this.state) }
                }
            }
            is RecipientAction.FailRecipientTypes -> {
                // On a recipient-type failure the screen moves to Error carrying that failure
                // and waits for showState's result.
                Out(ContentState.Error(action.failure)) {
                    input { showState(this.state) }
                }
            }
            else -> {
                // Hidden ignores every other action, Ready included, and keeps listening on
                // source.
                Out.skip(state, source)
            }
        }
    }
}
