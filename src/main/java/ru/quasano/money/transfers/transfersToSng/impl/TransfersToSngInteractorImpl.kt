package ru.quasano.money.transfers.transfersToSng.impl

import app.catalog.transfers.TransfersRepository
import app.transfer.state.TransferEffect
import transfer.history.HistoryRepository
import api.result.Outcome

class TransfersToSngInteractorImpl(
    private val repository: HistoryRepository
) : TransfersRepository {
    /**
     * Only builds a deeplink; the repository is not called here.
     */
    override suspend fun loadTransfers(cardProvider: String, useWithCardProvider: Boolean): TransferEffect {
        val provider = if (useWithCardProvider) "?cardProvider=$cardProvider" else ""
        return TransferEffect.DeeplinkPrepared(
            "walletapp://transfer_select/w2c${provider}"
        )
    }

    override suspend fun loadDefaultTransfers(): TransferEffect {
        // A failed Outcome is mapped to a failure effect rather than thrown.
        return when (val result = repository.fetchHistory()) {
            is Outcome.Success -> TransferEffect.LoadTransfersSuccess(result.value)
            is Outcome.Failure -> TransferEffect.LoadTransfersFailure(result.error)
        }
    }
}
