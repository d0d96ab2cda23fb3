/*
 * Picks the next transfer screen state from the current state and an incoming action, then
 * attaches the follow-up work. That work can render a state through showState, emit a one-off
 * effect through showEffect, wait for the next action through source, or call TransfersService.
 * invoke sends each state to its own handler. In each handler, an action it does not match keeps
 * the current state and hands over source.
 */
package ru.quasano.money.transfers.me2me.statusDetails.impl

import app.transfers.TransfersService
import app.transfer.model2.TransferEffect
import app.transfer.model2.TransferState
import app.transfer.model2.TransferStatusAction
import ru.evtatia.sdk.march.f
import ru.evtatia.sdk.march.f_2
import ru.evtatia.sdk.march.i

/**
 * Reducer of the me2me transfer status details screen: maps the current state and an incoming
 * action to the next state together with the commands to run.
 */
internal class Me2MeStatusDetailsBusinessLogic(
    val showState: suspend (state: TransferState) -> TransferStatusAction,
    val showEffect: suspend (effect: TransferEffect) -> Unit,
    val source: suspend () -> TransferStatusAction,
    val interactor: TransfersService
) : (TransferState, TransferStatusAction) -> f_2<TransferState, TransferStatusAction> {

    /**
     * Dispatches on the state first, so the same action can mean different things: Start closes
     * from any state, but ReceivedSuccessTransferStatusCanceled only builds Content from Empty and only updates
     * params when already in Content.
     */
    override fun invoke(
        state: TransferState,
        action: TransferStatusAction
    ): f_2<TransferState, TransferStatusAction> {
        return when (state) {
            is TransferState.Empty -> handleLoading(state, action)
            is TransferState.Content -> handleContent(state, action)
            is TransferState.Error -> handleError(state, action)
        }
    }

    /**
     * From Error, only Start and Reset are matched. Every other action, including any received
     * transfer status, leaves the Error state unchanged.
     */
    private fun handleError(
        state: TransferState.Error,
        action: TransferStatusAction
    ): f_2<TransferState, TransferStatusAction> {
        return when (action) {
            is TransferStatusAction.Start -> f_2.a(state) {
                i { showEffect(TransferEffect.Close) }
                f(source)
            }

            is TransferStatusAction.Reset -> f_2.a(TransferState.Empty) {
                // Reset leaves Error for Empty. It then retries with the params kept in the Error
                // state, passing false, before rendering the new Empty state.
                f { interactor.startTransferWithRepeat(state.params, false) }
                // c() is the state held by the builder
                f { showState(c()) }
            }

            else -> f_2.b(state, source)
        }
    }

    private fun handleContent(
        state: TransferState.Content,
        action: TransferStatusAction
    ): f_2<TransferState, TransferStatusAction> {
        // In Content, Canceled keeps the Content state and replaces only its params. For example,
        // a second Canceled status with different params re-renders the screen with those params.
        return when (action) {
            is TransferStatusAction.ReceivedSuccessTransferStatusCanceled -> f_2.a(
                state.copy(params = action.params)
            ) {
                f { showState(c()) }
            }

            is TransferStatusAction.ReceivedSuccessTransferStatusDelivered -> f_2.a(state) {
                // Delivered does not change the state. It finishes with the transferHistoryId
                // carried by the action and then waits for the next action.
                i { showEffect(TransferEffect.FinishWithSuccess(action.transferHistoryId)) }
                f(source)
            }

            is TransferStatusAction.Start -> f_2.a(state) {
                i { showEffect(TransferEffect.Close) }
                f(source)
            }

            is TransferStatusAction.ReceivedTransferResponseFail -> f_2.a(
                TransferState.Error(action.failure, action.params)
            ) {
                // The Error state takes its params from the failing action, not from the current
                // Content. A later Reset from Error retries with those params.
                f { showState(c()) }
            }

            is TransferStatusAction.Stop -> f_2.a(state) {
                // The bank to open comes from the params held in the Content state, so it reflects
                // the latest Canceled update.
                i { showEffect(TransferEffect.OpenParticipantBankForConfirmation(state.params.participantSbpBank.bankId)) }
                f(source)
            }

            else -> f_2.b(state, source)
        }
    }

    private fun handleLoading(
        state: TransferState.Empty,
        action: TransferStatusAction
    ): f_2<TransferState, TransferStatusAction> {
        return when (action) {
            is TransferStatusAction.ReceivedSuccessTransferStatusCanceled -> f_2.a(
                TransferState.Content(action.params)
            ) {
                f { showState(c()) }
            }

            is TransferStatusAction.ReceivedSuccessTransferStatusPending -> f_2.a(
                TransferState.Content(action.params)
            ) {
                // Pending builds Content from the action's params just as Canceled does. Only
                // Pending also calls startTransfer with those params, listed before the render.
                f { interactor.startTransfer(action.params) }
                f { showState(c()) }
            }

            is TransferStatusAction.ReceivedSuccessTransferStatusDelivered -> f_2.a(state) {
                i { showEffect(TransferEffect.FinishWithSuccess(action.transferHistoryId)) }
                f(source)
            }

            is TransferStatusAction.Start -> f_2.a(state) {
                i { showEffect(TransferEffect.Close) }
                f(source)
            }

            is TransferStatusAction.ReceivedTransferResponseFail -> f_2.a(
                TransferState.Error(action.failure, action.params)
            ) {
                // From Empty, a failure moves straight to Error, carrying the action's params for
                // a later Reset.
                f { showState(c()) }
            }

            else -> f_2.b(state, source)
        }
    }
}
