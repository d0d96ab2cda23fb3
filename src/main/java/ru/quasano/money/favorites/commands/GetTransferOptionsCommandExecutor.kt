/*
 * Loads transfer options for a repeat transfer and turns the response into the next action through
 * the command's transform.
 */
package ru.quasano.money.favorites.commands

import app.commands3.CommandExecutor
import app.commands3.GetTransferOptionsCommand
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.transfers.api.model.RecipientType
import app.transfer.model.RecipientRepeatTransfer
import transfer.options.TransferOptionsRepository

internal class GetTransferOptionsCommandExecutor<ACTION>(
    private val transferOptionsRepository: TransferOptionsRepository
) : CommandExecutor<ACTION, GetTransferOptionsCommand<ACTION>> {
    override suspend fun execute(command: GetTransferOptionsCommand<ACTION>): ACTION {
        // The request is a recipient of type REPEAT_TRANSFER carrying the command's repeat token.
        val request = RecipientRepeatTransfer(RecipientType.REPEAT_TRANSFER, command.repeatToken)
        val transferOptionsResponse = execute { transferOptionsRepository.loadTransferOptions(request) }
        // The response is paired with the same token that was sent in the request.
        return command.transform(transferOptionsResponse to command.repeatToken)
    }
}
