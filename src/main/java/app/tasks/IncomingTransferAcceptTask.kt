/*
 * Sends an accept request with the protection code through the authorized client and keeps the
 * local operation status in step with the server's answer. A success marks the operation SUCCESS
 * and sends two analytics events. A REFUSED answer goes to handleResponse, which settles the
 * status when the server reports the transfer as already accepted or already rejected. The
 * response is returned as received in every case.
 */
package app.tasks

import analytics4.AnalyticsListener
import analytics.events.DateTimeEvent
import api.methods.IncomingTransferAcceptResponse
import app.dao.OperationDao
import datetime.DateTime
import ru.quasano.money.App
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.client.api.SimpleStatus
import ru.quasano.money.core.errors.Error
import ru.quasano.money.model.OperationStatus

/**
 * Task to accept the incoming transfer.
 */
class IncomingTransferAcceptTask(
    private val operationId: String,
    private val protectionCode: String,
    private val analyticsSender: AnalyticsListener
) : BaseTask<IncomingTransferAcceptResponse>() {

    public override fun getTaskName(): String = "IncomingTransferAcceptTask"

    private val operationsRepository: OperationDao = App.getInstance().cardsRepository

    @Throws(Exception::class)
    override fun execute(): IncomingTransferAcceptResponse {
        val response = App.getAuthorizedClient().execute(
            IncomingTransferAcceptResponse.IncomingTransferAcceptRequest(operationId, protectionCode)
        )
        if (response.status == SimpleStatus.SUCCESS) {
            operationsRepository.updateStatus(operationId, OperationStatus.SUCCESS)
            analyticsSender.onEvent(DateTimeEvent(DateTime.now()))
            analyticsSender.onEvent(AnalyticsEvent("incomingTransferAccepted"))
        } else if (response.status == SimpleStatus.REFUSED) {
            // Other statuses leave the stored operation untouched.
            handleResponse(response)
        }
        return response
    }

    private fun handleResponse(response: IncomingTransferAcceptResponse) {
        // For example, REFUSED with ALREADY_ACCEPTED still marks the operation SUCCESS because the
        // transfer went through earlier, while any other error changes nothing.
        when (response.error) {
            Error.ALREADY_ACCEPTED -> operationsRepository.updateStatus(
                operationId,
                OperationStatus.SUCCESS
            )
            Error.ALREADY_REJECTED -> operationsRepository.updateStatus(
                operationId,
                OperationStatus.REFUSED
            )
            else -> Unit
        }
    }
}
