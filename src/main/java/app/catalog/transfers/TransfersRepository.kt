package app.catalog.transfers

import app.transfer.state.TransferScreenAction

interface TransfersRepository {

    /**
     * Both loaders report their result as a TransferScreenAction rather than returning raw data.
     */
    suspend fun loadTransfers(
        cardProvider: String,
        useWithCardProvider: Boolean
    ): TransferScreenAction

    suspend fun loadDefaultTransfers(): TransferScreenAction
}
