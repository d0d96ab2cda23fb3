/*
 * States the transfer screen renders: loading, an error holding the failure, or content holding
 * the list of transfers.
 */
package app.transfer.state

import api.error.Failure
import app.transfer.sng.TransferToSngItem

sealed class TransferScreenState {

    object Loading : TransferScreenState()

    data class Error(val failure: Failure): TransferScreenState()

    data class Content(
        val transfers: List<TransferToSngItem>
    ): TransferScreenState()
}
