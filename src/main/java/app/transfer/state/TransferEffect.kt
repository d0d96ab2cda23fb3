package app.transfer.state

import api.error.Failure
import app.transfer.sng.TransferToSngItem

/**
 * Actions of loading transfers and starting a card transfer; Initial and Loading carry no data,
 * results carry the list, failure or deeplink.
 */
sealed class TransferScreenAction {

    object Initial : TransferScreenAction()

    object Loading : TransferScreenAction()

    data class LoadTransfersSuccess(
        val transfers: List<TransferToSngItem>
    ) : TransferScreenAction()

    data class LoadTransfersFailure(
        val failure: Failure
    ) : TransferScreenAction()

    data class DeeplinkPrepared(val deeplink: String) : TransferScreenAction()

    data class StartTransferToCard(
        val cardProvider: String,
        val useWithCardProvider: Boolean
    ) : TransferScreenAction()
}
