package app.transfer.state

import api.error.Failure
import app.transfer.sng.TransferToSngItem

/**
 * Effects of loading transfers and starting a card transfer; Initial and Loading carry no data,
 * results carry the list, failure or deeplink.
 */
sealed class TransferEffect {

    object Initial : TransferEffect()

    object Loading : TransferEffect()

    data class LoadTransfersSuccess(
        val transfers: List<TransferToSngItem>
    ) : TransferEffect()

    data class LoadTransfersFailure(
        val failure: Failure
    ) : TransferEffect()

    data class DeeplinkPrepared(val deeplink: String) : TransferEffect()

    data class StartTransferToCard(
        val cardProvider: String,
        val useWithCardProvider: Boolean
    ) : TransferEffect()
}
