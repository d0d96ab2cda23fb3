/*
 * Events that can reach the transfer flow: successes for getting a session ticket and for the
 * transfer, failures, user actions such as accepting or retrying, and a return from the transfer
 * app without usable data. Cases without data are objects with a fixed toString, so logs print the
 * name instead of a hashed identity.
 */
package transfer

import api.error.Failure
import transfer.state.TransferAccountData

sealed class TransferEvent {

    data class SuccessGetSessionTicket(
        val sessionTicket: String
    ) : TransferEvent()

    data class SuccessTransfer(
        val data: TransferAccountData
    ) : TransferEvent()

    /**
     * Unlike Failed, this carries no Failure detail.
     */
    object FailedTransfer : TransferEvent() {
        override fun toString(): String = "FailedTransfer"
    }

    data class Failed(
        val failure: Failure
    ) : TransferEvent()

    data class TransferDataReceived(
        val sessionTicket: String,
        val message: String
    ) : TransferEvent()

    object AcceptTransfer : TransferEvent() {
        override fun toString(): String = "AcceptTransfer"
    }

    object NetworkConnectionFailed : TransferEvent() {
        override fun toString(): String = "NetworkConnectionFailed"
    }

    object Retry : TransferEvent() {
        override fun toString(): String = "Retry"
    }

    /**
     * The transfer app came back without usable data: it timed out or left the ticket or the
     * message out.
     */
    object TransferInterrupted : TransferEvent() {
        override fun toString(): String = "TransferInterrupted"
    }

}
