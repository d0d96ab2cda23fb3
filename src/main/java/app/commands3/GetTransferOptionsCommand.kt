/*
 * Command holding a non-null repeatToken. Its result pairs the transfer options outcome with a
 * String, and transform maps that pair to an action.
 */
package app.commands3

import api.result.Outcome
import ru.evtatia.sdk.march.Command
import transfer.options.TransferOptionsRepositoryResponse

data class GetTransferOptionsCommand<ACTION>(
    override val transform: (Pair<Outcome<TransferOptionsRepositoryResponse>, String>) -> ACTION,
    val repeatToken: String
) : Command<Pair<Outcome<TransferOptionsRepositoryResponse>, String>, ACTION>
