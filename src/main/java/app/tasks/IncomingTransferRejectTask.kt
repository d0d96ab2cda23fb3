/*
 * Sends a reject request for the operation through the authorized client and marks the stored
 * operation REFUSED only when the response reports success. The response is returned either way.
 */
package app.tasks

import api.methods.IncomingTransferRejectResponse
import app.dao.OperationDao
import ru.quasano.money.App
import ru.quasano.money.model.OperationStatus

class IncomingTransferRejectTask(
    private val operationId: String
) : BaseTask<IncomingTransferRejectResponse>() {

    public override fun getTaskName(): String = "IncomingTransferRejectTask"

    private val operationsRepository: OperationDao = App.getInstance().cardsRepository

    @Throws(Exception::class)
    override fun execute(): IncomingTransferRejectResponse {
        val response = App.getAuthorizedClient().execute(
            IncomingTransferRejectResponse.IncomingTransferRejectRequest(operationId)
        )
        // A failed rejection leaves the local status as it was.
        if (response.isSuccess) {
            operationsRepository.updateStatus(operationId, OperationStatus.REFUSED)
        }
        return response
    }
}
