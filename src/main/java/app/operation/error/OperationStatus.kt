/*
 * Maps operation-details status types and transfer statuses onto the shared OperationStatus. Both
 * whens have no else branch, so a new enum value stops compilation until it is mapped.
 */
package app.operation.error

import ru.quasano.money.operationDetails.model.StatusType
import ru.quasano.money.result.details.model.OperationStatus
import ru.quasano.money.transfers.api.model.TransferStatus

fun StatusType.toOperationStatus(): OperationStatus = when(this) {
    StatusType.SUCCEEDED -> OperationStatus.COMPLETED
    StatusType.PENDING -> OperationStatus.PENDING
    StatusType.CANCELED -> OperationStatus.CANCELED
    StatusType.AUTHORIZED -> OperationStatus.AUTHORIZED
    StatusType.CLEARED -> OperationStatus.CLEARED
}

fun TransferStatus.toOperationStatus(
    isSbp: Boolean
) : OperationStatus = when(this) {
    TransferStatus.PENDING -> OperationStatus.PENDING
    // A sent transfer counts as completed unless it is SBP, which stays pending: SENT with
    // isSbp=true gives PENDING, and with false gives COMPLETED.
    TransferStatus.SENT -> if (isSbp) OperationStatus.PENDING else OperationStatus.COMPLETED
    TransferStatus.DELIVERED -> OperationStatus.COMPLETED
    TransferStatus.CANCELED -> OperationStatus.CANCELED
}
