/*
 * Drives the transfer screen as a state machine: each call takes the current screen state and an
 * incoming action and returns an Out with the next state plus blocks to run. Branching goes first
 * on the state (Loading, Content, Error) and then on the action. Repository calls and the
 * showState callback run inside input blocks, and the actions they return become the next input.
 * showEffect runs inside output blocks to emit navigation. Any pair with no branch keeps its state
 * and waits on source.
 */
package ru.quasano.money.transfers.transfersToSng.impl

import androidx.compose.runtime.internal.StabilityInferred
import app.catalog.transfers.TransfersRepository
import app.transfer.state.TransferScreenAction
import app.transfer.state.TransferNavigation
import app.transfer.state.TransferScreenState
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.march.output

/**
 * The four constructor functions are its only link to the UI, navigation, the action stream and
 * data; the class holds no mutable state of its own.
 */
@StabilityInferred(parameters = 0)
class TransfersToSngBusinessLogic(
    private val showState: suspend (TransferScreenState) -> TransferScreenAction,
    private val showEffect: suspend (TransferNavigation) -> Unit,
    private val source: suspend () -> TransferScreenAction,
    private val interactor: TransfersRepository
) : (TransferScreenState, TransferScreenAction) -> Out<TransferScreenState, TransferScreenAction> {

    /**
     * This when has no else, so the state type must be exhaustive here; a new state subtype needs
     * its own branch.
     */
    override fun invoke(
        state: TransferScreenState,
        action: TransferScreenAction,
    ): Out<TransferScreenState, TransferScreenAction> = when (state) {
        is TransferScreenState.Loading -> handleLoadingState(state, action)
        is TransferScreenState.Content -> handleContentState(state, action)
        is TransferScreenState.Error -> handleErrorState(state, action)
    }

    private fun handleLoadingState(
        state: TransferScreenState.Loading,
        action: TransferScreenAction,
    ): Out<TransferScreenState, TransferScreenAction> = when (action) {
        is TransferScreenAction.Loading -> {
            // The state stays Loading while the default-transfers load and source are both queued
            // as inputs.
            Out(state) {
                input { interactor.loadDefaultTransfers() }
                input(source)
            }
        }
        is TransferScreenAction.LoadTransfersSuccess -> {
            // The transfers carried by the success action become the content. The TransferScreenAction
            // returned by showState is fed back in as the next action.
            Out(TransferScreenState.Content(action.transfers)) {
                // this.state is the new state, not the handled one
                input { showState(this.state) }
            }
        }
        is TransferScreenAction.LoadTransfersFailure -> {
            // A failure switches to Error and shows it.
            Out(TransferScreenState.Error(action.failure)) {
                input { showState(this.state) }
            }
        }
        is TransferScreenAction.Initial -> {
            Out(state) {
                // Initial navigates back in all three states, keeps the current state and then
                // listens to source again.
                output { showEffect(TransferNavigation.Back) }
                input(source)
            }
        }
        else -> Out.skip(state, source)
    }

    /**
     * Matches the Loading handler except that LoadTransfersFailure falls through to skip, so a
     * repeated failure leaves Error unchanged; Loading retries the load.
     */
    private fun handleErrorState(
        state: TransferScreenState.Error,
        action: TransferScreenAction,
    ): Out<TransferScreenState, TransferScreenAction> = when (action) {
        is TransferScreenAction.Loading -> {
            Out(state) {
                input { interactor.loadDefaultTransfers() }
                input(source)
            }
        }
        is TransferScreenAction.LoadTransfersSuccess -> {
            Out(TransferScreenState.Content(action.transfers)) {
                input { showState(this.state) }
            }
        }
        is TransferScreenAction.Initial -> {
            Out(state) {
                output { showEffect(TransferNavigation.Back) }
                input(source)
            }
        }
        else -> Out.skip(state, source)
    }

    /**
     * Content reacts only to a card transfer start, a prepared deeplink and Initial; load results
     * that arrive here are skipped.
     */
    private fun handleContentState(
        state: TransferScreenState.Content,
        action: TransferScreenAction,
    ): Out<TransferScreenState, TransferScreenAction> = when (action) {
        is TransferScreenAction.StartTransferToCard -> {
            Out(state) {
                input {
                    // Passes both card fields from the action to the repository, and the action it
                    // returns becomes the next input.
                    interactor.loadTransfers(action.cardProvider, action.useWithCardProvider)
                }
                input(source)
            }
        }
        is TransferScreenAction.DeeplinkPrepared -> {
            Out(state) {
                output {
                    // The action's deeplink is wrapped as navigation while the state stays
                    // Content.
                    val navigationAction = TransferNavigation.StartTransferToCard(action.deeplink)
                    showEffect(navigationAction)
                }
                input(source)
            }
        }
        is TransferScreenAction.Initial -> {
            Out(state) {
                output { showEffect(TransferNavigation.Back) }
                input(source)
            }
        }
        else -> Out.skip(state, source)
    }

}
