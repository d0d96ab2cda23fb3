/*
 * Groups the inputs for transfer status details. Token, bank, amount and status are required,
 * while the message and the history id may be null.
 */
package transfer.status

import ru.quasano.money.transfers.api.model.MonetaryAmount
import ru.quasano.money.transfers.api.model.SbpBank
import ru.quasano.money.transfers.api.model.TransferStatus

data class Me2MeStatusDetailsParams(
    val transferToken: String,
    val participantSbpBank: SbpBank,
    val monetaryAmount: MonetaryAmount,
    val transferStatus: TransferStatus,
    val message: String?,
    val transferHistoryId: String?
)
