/*
 * Inputs to the transfer status flow: the lifecycle commands Start, Stop and Reset, plus
 * status-request results, each named after the status reported.
 */
package app.transfer.model2

import api.error.Failure2
import transfer.status.Me2MeStatusDetailsParams

sealed class TransferStatusAction {
    object Start : TransferStatusAction() {
        override fun toString() = javaClass.simpleName
    }

    object Stop : TransferStatusAction() {
        override fun toString() = javaClass.simpleName
    }

    object Reset : TransferStatusAction() {
        override fun toString() = javaClass.simpleName
    }

    /**
     * Pending and canceled results carry the full status details. The delivered result carries
     * only a nullable history id, the same type that TransferEffect.FinishWithSuccess takes.
     */
    data class ReceivedSuccessTransferStatusPending(
            val params: Me2MeStatusDetailsParams
    ) : TransferStatusAction()

    data class ReceivedSuccessTransferStatusDelivered(
            val transferHistoryId: String?
    ) : TransferStatusAction()

    data class ReceivedSuccessTransferStatusCanceled(
            val params: Me2MeStatusDetailsParams
    ) : TransferStatusAction()

    data class ReceivedTransferResponseFail(
            val failure: Failure2,
            val params: Me2MeStatusDetailsParams
    ) : TransferStatusAction()
}
