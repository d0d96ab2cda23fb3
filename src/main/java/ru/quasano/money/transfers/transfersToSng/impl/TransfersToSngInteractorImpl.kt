/*
 * Supplies the screen's two loads: one builds a wallet deeplink without any I/O, and the other
 * fetches history from HistoryRepository and turns its Outcome into a screen action.
 */
package ru.quasano.money.transfers.transfersToSng.impl

import app.catalog.transfers.TransfersRepository
import app.transfer.state.TransferScreenAction
import transfer.history.HistoryRepository
import api.result.Outcome

class TransfersToSngInteractorImpl(
    private val repository: HistoryRepository
) : TransfersRepository {
    override suspend fun loadTransfers(cardProvider: String, useWithCardProvider: Boolean): TransferScreenAction {
        val provider = if (useWithCardProvider) "?cardProvider=$cardProvider" else ""
        return TransferScreenAction.DeeplinkPrepared(
            "walletapp://transfer_select/w2c${provider}"
        )
    }

    override suspend fun loadDefaultTransfers(): TransferScreenAction {
        return when (val result = repository.fetchHistory()) {
            is Outcome.Success -> TransferScreenAction.LoadTransfersSuccess(result.value)
            is Outcome.Failure -> TransferScreenAction.LoadTransfersFailure(result.error)
        }
    }
}
