/*
 * Commands for the transfer flow: start with a session ticket, finish with account data, or show a
 * failure message.
 */
package transfer

import api.error.Failure
import transfer.state.TransferAccountData

sealed class TransferCommand {

    data class StartTransferring(
        val sessionTicket: String
    ) : TransferCommand()

    data class FinishTransferring(
        val data: TransferAccountData
    ) : TransferCommand()

    data class FailedMessage(
        val failure: Failure
    ) : TransferCommand()

}
