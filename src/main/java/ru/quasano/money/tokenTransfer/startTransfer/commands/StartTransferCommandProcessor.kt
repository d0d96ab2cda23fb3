/*
 * Turns each Command into a TransferEvent by calling SessionTicketService and passing the service
 * result to that command's own transform function.
 */
package ru.quasano.money.tokenTransfer.startTransfer.commands

import app.commands.GetAccountDataCommand
import app.commands.GetSessionTicketCommand
import ru.evtatia.sdk.march.Command
import auth.session.SessionTicketService
import transfer.TransferEvent

internal class StartTransferCommandProcessor(
    private val repository: SessionTicketService
) {

    /**
     * Any command type without a branch here throws IllegalStateException, so each new command
     * type needs its own case.
     */
    suspend operator fun invoke(command: Command<*, TransferEvent>): TransferEvent =
        when (command) {
            is GetSessionTicketCommand -> command.transform(repository.requestSessionTicket())

            is GetAccountDataCommand -> command.transform(
                repository.submitMessage(command.sessionTicket, command.transferMessage)
            )

            else -> throw IllegalStateException("can't execute command $command")
        }

}
