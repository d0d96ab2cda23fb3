/*
 * Command carrying a session ticket and a transfer message, whose transform turns the account-data
 * Result into an ACTION.
 */
package app.commands

import ru.evtatia.sdk.march.Command
import transfer.state.TransferAccountData

data class GetAccountDataCommand<ACTION>(
    val sessionTicket:String,
    val transferMessage:String,
    override val transform: (Result<TransferAccountData>) -> ACTION
): Command<Result<TransferAccountData>, ACTION>
