/*
 * Supplies OperationDetailsTask with a request that looks up the operation by its identifier.
 */
package app.tasks

import ru.quasano.money.model.OperationDetailsRequest

class OperationDetailsByIdTask(
    accountId: String,
    private val operationId: String
) : OperationDetailsTask(accountId) {

    override fun createRequest(): OperationDetailsRequest {
        return OperationDetailsRequest.createWithOperationId(operationId)
    }
}
