package app.catalog.transfers

import app.transfer.state.TransferEffect

interface TransfersRepository {

    /**
     * Both loaders report their result as a TransferEffect rather than returning raw data.
     */
    suspend fun loadTransfers(
        cardProvider: String,
        useWithCardProvider: Boolean
    ): TransferEffect

    suspend fun loadDefaultTransfers(): TransferEffect
}
