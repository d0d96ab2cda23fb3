/*
 * Declares suspending transfer calls, each taking the transfer parameters and returning the
 * resulting status action; startTransferWithRepeat counts as repeatable unless told otherwise.
 */
package app.transfers

import app.transfer.model2.TransferStatusAction
import transfer.status.Me2MeStatusDetailsParams

interface TransfersService {
    suspend fun startTransfer(params: Me2MeStatusDetailsParams): TransferStatusAction

    suspend fun startTransferWithRepeat(params: Me2MeStatusDetailsParams, isRepeatable: Boolean = true): TransferStatusAction

    suspend fun confirmTransfer(params: Me2MeStatusDetailsParams): TransferStatusAction
}
