/*
 * Reducer for the token transfer flow: from the current TransferState and an incoming
 * TransferEvent it returns a triple of the next state, an optional Command of the kind
 * StartTransferCommandProcessor runs, and an optional TransferCommand. In Content, AcceptTransfer
 * starts a session ticket request whose success emits StartTransferring, and TransferDataReceived
 * moves to Transferring with an account data command. Transferring ends with FinishTransferring, a
 * return to Content, or NetworkConnectionError, which only Retry leaves. Events a state does not
 * handle fall to an else branch built from the current state.
 */
package ru.quasano.money.tokenTransfer.startTransfer.impl

import app.commands.GetAccountDataCommand
import app.commands.GetSessionTicketCommand
import cards.result.mapTokenizationResult
import cards.result.mapSessionTicketResult
import ru.evtatia.sdk.march.Command
import ru.evtatia.sdk.march.a
import ru.evtatia.sdk.march.b
import ru.evtatia.sdk.march.c
import transfer.TransferCommand
import transfer.TransferEvent
import transfer.TransferState

internal class StartTransferBusinessLogic {

    operator fun invoke(
        state: TransferState,
        action: TransferEvent
    ): Triple<TransferState, Command<*, TransferEvent>?, TransferCommand?> {
        // This when has no else branch, so its three cases must cover every TransferState, and a
        // new state type needs a branch here.
        return when (state) {
            is TransferState.Content -> reduceContentState(state, action)
            is TransferState.Transferring -> reduceProcessingState(state, action)
            is TransferState.NetworkConnectionError -> reduceFinishedState(state, action)
        }
    }

    private fun reduceContentState(
        state: TransferState.Content,
        action: TransferEvent
    ): Triple<TransferState, Command<*, TransferEvent>?, TransferCommand?> {
        // AcceptTransfer sets isLoading to true, and the later SuccessGetSessionTicket or Failed
        // event clears it.
        return when (action) {
            is TransferEvent.AcceptTransfer -> state.copy(isLoading = true).c(
                GetSessionTicketCommand(::mapSessionTicketResult)
            )
            is TransferEvent.SuccessGetSessionTicket -> {
                // The state stays Content; the ticket goes out only inside StartTransferring.
                state
                    .copy(isLoading = false)
                    .b(TransferCommand.StartTransferring(action.sessionTicket))
            }
            is TransferEvent.Failed -> state
                .copy(isLoading = false, isDialogVisible = false)
                .b(TransferCommand.FailedMessage(action.failure))

            is TransferEvent.Retry ->
                state.copy(isLoading = false, isDialogVisible = false).a()

            is TransferEvent.TransferInterrupted ->
                state.copy(isLoading = false, isDialogVisible = true).a()

            is TransferEvent.TransferDataReceived -> {
                // The Content flags are dropped here. The ticket and message from the event go to
                // GetAccountDataCommand, whose result mapTokenizationResult maps.
                TransferState.Transferring
                    .c(
                        GetAccountDataCommand(
                            action.sessionTicket,
                            action.message,
                            ::mapTokenizationResult
                        )
                    )
            }
            else -> state.a()
        }
    }

    private fun reduceProcessingState(
        state: TransferState.Transferring,
        action: TransferEvent
    ): Triple<TransferState, Command<*, TransferEvent>?, TransferCommand?> {
        // Retry and FailedTransfer both rebuild Content from scratch; only FailedTransfer shows
        // the dialog, and it leaves isLoading at its default.
        return when (action) {
            is TransferEvent.Retry -> TransferState.Content(isLoading = false, isDialogVisible = false).a()
            is TransferEvent.SuccessTransfer -> state.b(
                TransferCommand.FinishTransferring(action.data)
            )
            is TransferEvent.FailedTransfer -> TransferState.Content(isDialogVisible = true).a()
            is TransferEvent.NetworkConnectionFailed -> TransferState.NetworkConnectionError.a()
            else -> state.a()
        }
    }

    private fun reduceFinishedState(
        state: TransferState.NetworkConnectionError,
        action: TransferEvent
    ): Triple<TransferState, Command<*, TransferEvent>?, TransferCommand?> {
        // Retry is the only way out of NetworkConnectionError, back to a Content state with no
        // loading and no dialog.
        return when (action) {
            is TransferEvent.Retry -> TransferState.Content(isLoading = false, isDialogVisible = false).a()
            else -> state.a()
        }
    }
}
