/*
 * Turns the current screen state and the latest action into a new state plus suspend blocks:
 * output blocks run side effects such as dialogs and navigation, and input blocks yield the next
 * AgreementAction. invoke picks a handler by the kind of ContentState, and each handler matches
 * only the actions that make sense in that kind; every else branch keeps the state and waits on
 * sourceFunction. Loading moves to Content, Content moves to ContentWithLoading while a request
 * runs, and that ends in Content again or in Error. Error goes back to Loading on retry. The
 * helper objects are built with this instance plus the state or the block scope they need.
 */
package ru.quasano.money.transfers.me2me.confirmation.accept.impl

import app.agreement.state.AgreementEffect
import app.agreement.state.AgreementAction
import app.agreement.state.ContentState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output
import sbp.me2me.Me2MeActions

/**
 * Business logic of the screen that asks for consent to me2me transfers from another bank and
 * confirms the pending transfer.
 *
 * The screen state picks the handler; view actions and interactor results arrive as
 * [AgreementAction] values. A result that does not belong to the current state is dropped and the
 * screen keeps waiting for the next action.
 */
internal class Me2MeTransferToAnotherBankAcceptanceBusinessLogic(
    showState: suspend (ContentState) -> AgreementAction,
    showEffect: suspend (AgreementEffect) -> Unit,
    source: suspend () -> AgreementAction,
    val interactor: Me2MeActions
) : (ContentState, AgreementAction) -> Out<ContentState, AgreementAction> {

    /**
     * The constructor lambdas are kept as properties; the handlers below call showEffectFunction
     * and sourceFunction from inside their Out blocks.
     */
    val showStateFunction: suspend (ContentState) -> AgreementAction = showState
    val showEffectFunction: suspend (AgreementEffect) -> Unit = showEffect
    val sourceFunction: suspend () -> AgreementAction = source

    override fun invoke(
        state: ContentState,
        action: AgreementAction
    ): Out<ContentState, AgreementAction> {
        // The when has no else, so it must cover every ContentState kind; a new kind will not
        // compile until it gets its own handler.
        return when (state) {
            is ContentState.Loading -> handleLoading(state, action)
            is ContentState.Content -> handleContent(state, action)
            is ContentState.ContentWithLoading -> handleContentWithLoading(state, action)
            is ContentState.Error -> handleError(state, action)
        }
    }

    private fun handleLoading(
        state: ContentState.Loading,
        action: AgreementAction
    ): Out<ContentState, AgreementAction> {
        return when (action) {
            is AgreementAction.AgreementLoaded -> {
                // The amount is formatted by the interactor before the content is shown.
                Out(state) {
                    // The state stays Loading; the next action comes from a helper built with this
                    // instance, the Loading state and the loaded agreement.
                    input(HandleLoadingSetAgreement(this@Me2MeTransferToAnotherBankAcceptanceBusinessLogic, state, action)::invoke)
                }
            }
            is AgreementAction.ReadyToShowContent -> {
                Out(
                    ContentState.Content(
                        params = action.params,
                        formattedAmount = action.formattedAmount,
                        isGranted = action.isGranted,
                        isSkipped = action.isSkipped
                    )
                ) {
                    // this is the block's scope, whose state is the new Content value, so the
                    // helper works with what was just built rather than with the old Loading
                    // state.
                    input(HandleLoadingShowState(this@Me2MeTransferToAnotherBankAcceptanceBusinessLogic, this)::invoke)
                }
            }
            is AgreementAction.Dismissed -> {
                Out(state) {
                    // Dismissing while loading only runs the helper as a side effect; the state is
                    // unchanged and the next view action is awaited from the source.
                    output(HandleLoadingDismiss(this@Me2MeTransferToAnotherBankAcceptanceBusinessLogic)::invoke)
                    input(sourceFunction)
                }
            }
            else -> Out.skip(state, sourceFunction)
        }
    }

    private fun handleContent(
        state: ContentState.Content,
        action: AgreementAction
    ): Out<ContentState, AgreementAction> {
        return when (action) {
            is AgreementAction.Idle -> {
                // Confirming the transfer keeps the content on screen with the controls disabled.
                Out(ContentState.ContentWithLoading(state.params, state.formattedAmount)) {
                    // Both inputs run with the state already ContentWithLoading, so whatever
                    // actions they yield are matched by handleContentWithLoading, not by this
                    // handler.
                    input { handleContentConfirmOperation(this.state) }
                    input { handleContentWithLoadingContent(this) }
                }
            }
            is AgreementAction.Retrying -> {
                Out(state) {
                    // Only a side effect: the state is kept, and the dialog gets the current
                    // params and skip flag.
                    output {
                        showEffectFunction(AgreementEffect.ShowAgreementGrantedDialog(state.params, state.isSkipped))
                    }
                    input(sourceFunction)
                }
            }
            is AgreementAction.Completed -> {
                Out(state) {
                    output {
                        showEffectFunction(AgreementEffect.ShowAgreementRevokedDialog(state.params, state.isSkipped))
                    }
                    input(sourceFunction)
                }
            }
            is AgreementAction.CheckedRefreshToAgreementGranted -> {
                Out(ContentState.ContentWithLoading(state.params, state.formattedAmount)) {
                    // true asks to grant the consent for the action's bank. ContentWithLoading is
                    // shown first, so the controls stay disabled until a result action such as
                    // Unlinking or FailedAgreementRefreshed arrives.
                    input { interactor.setAgreementState(action.bankId, true) }
                    input { handleContentWithLoadingContent(this) }
                }
            }
            is AgreementAction.CheckedRefreshToAgreementRevoked -> {
                Out(ContentState.ContentWithLoading(state.params, state.formattedAmount)) {
                    // false asks to revoke; a success comes back as Unlinked, which rebuilds
                    // Content with isGranted false.
                    input { interactor.setAgreementState(action.bankId, false) }
                    input { handleContentWithLoadingContent(this) }
                }
            }
            is AgreementAction.Refreshing -> {
                // The change was turned down: the skip flag makes the screen put the check box
                // back to the stored consent.
                Out(state.copy(isSkipped = true)) {
                    input { handleContentShowState(this) }
                }
            }
            is AgreementAction.Revoking -> {
                // The screen has applied the skipped state; later renders leave the check box to
                // the user again.
                Out(state.copy(isSkipped = false)) {
                    input(sourceFunction)
                }
            }
            is AgreementAction.Granting -> {
                Out(state) {
                    // The state is kept because the screen is being left; the source is still
                    // awaited in case more actions arrive.
                    output { showEffectFunction(AgreementEffect.NavigateBack) }
                    input(sourceFunction)
                }
            }
            is AgreementAction.Dismissed -> {
                Out(state) {
                    output { showEffectFunction(AgreementEffect.Dismiss) }
                    input(sourceFunction)
                }
            }
            else -> Out.skip(state, sourceFunction)
        }
    }

    private fun handleContentWithLoading(
        state: ContentState.ContentWithLoading,
        action: AgreementAction
    ): Out<ContentState, AgreementAction> {
        return when (action) {
            is AgreementAction.Unlinking -> {
                // Consent was given.
                Out(ContentState.Content(state.params, state.formattedAmount, isGranted = true)) {
                    // ContentWithLoading carries only params and amount, so Content is rebuilt
                    // here with isGranted true and isSkipped left at its default.
                    output { handleContentWithLoadingOpenBankList() }
                    input { handleContentWithLoadingFinishContent(this) }
                }
            }
            is AgreementAction.Unlinked -> {
                // Consent was revoked.
                Out(ContentState.Content(state.params, state.formattedAmount, isGranted = false)) {
                    output { handleContentWithLoadingFinish() }
                    input { handleContentWithLoadingFinishContent(this) }
                }
            }
            is AgreementAction.FailedAgreementRefreshed -> {
                // The consent stays as it was; the skip flag puts the check box back.
                Out(
                    ContentState.Content(
                        state.params,
                        state.formattedAmount,
                        isGranted = action.isGranted,
                        isSkipped = true
                    )
                ) {
                    // isGranted is taken from the action, not from an earlier Content, since
                    // ContentWithLoading does not keep the consent flag.
                    output { handleContentWithLoadingRetry() }
                    input { handleContentWithLoadingRetryContent(this) }
                }
            }
            is AgreementAction.Checking -> {
                // The aux token is not valid for this account: confirm through the main operation
                // repository instead.
                Out(state) {
                    // The state stays ContentWithLoading, keeping the controls disabled while the
                    // helper confirms with the current params and amount.
                    input(ContentWithLoadingConfirm(this@Me2MeTransferToAnotherBankAcceptanceBusinessLogic, state)::invoke)
                }
            }
            is AgreementAction.Confirming -> {
                Out(state) {
                    // Confirming ends with the dismiss effect and declares no input.
                    output { handleContentWithLoadingDismiss() }
                }
            }
            is AgreementAction.ConfirmOperationFail -> {
                // The failure is stored in the Error state, so the helper can show it; from there,
                // Revoked restarts loading and Dismissed closes the screen.
                Out(ContentState.Error(state.params, action.failure)) {
                    input(ContentWithLoadingShowState(this@Me2MeTransferToAnotherBankAcceptanceBusinessLogic, this)::invoke)
                }
            }
            is AgreementAction.Dismissed -> {
                Out(state) {
                    output { handleContentWithLoadingDismiss() }
                    input(sourceFunction)
                }
            }
            else -> Out.skip(state, sourceFunction)
        }
    }

    private fun handleError(
        state: ContentState.Error,
        action: AgreementAction
    ): Out<ContentState, AgreementAction> {
        return when (action) {
            is AgreementAction.Revoked -> {
                // Retry: load the consent again from the start.
                Out(ContentState.Loading(state.params)) {
                    // The helper gets the old Error state, which still holds the params. The new
                    // Loading state is shown through the scope given to the second input.
                    input(HandleErrorCheckAgreement(this@Me2MeTransferToAnotherBankAcceptanceBusinessLogic, state)::invoke)
                    input(HandleErrorShowState(this@Me2MeTransferToAnotherBankAcceptanceBusinessLogic, this)::invoke)
                }
            }
            is AgreementAction.Dismissed -> {
                Out(state) {
                    // As with Loading, dismissing runs the helper as a side effect and keeps the
                    // Error state while waiting on the source.
                    output(HandleErrorDismiss(this@Me2MeTransferToAnotherBankAcceptanceBusinessLogic)::invoke)
                    input(sourceFunction)
                }
            }
            else -> Out.skip(state, sourceFunction)
        }
    }
}
