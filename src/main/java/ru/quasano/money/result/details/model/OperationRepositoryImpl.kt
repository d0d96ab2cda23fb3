/*
 * Loads operation data from three sources: a local DAO lookup for the operation itself, an API
 * client request for its auto-payments, and a details service call for its history record. Every
 * method returns an Outcome, either Success with the loaded value or Failure. The apiClient and
 * service lambdas are called again on each request, so each call uses whatever instance they
 * return at that moment. The methods share no mutable state and need no call order.
 */
package ru.quasano.money.result.details.model

import app.dao.OperationDao
import api.error.TechnicalFailure
import network.converter.ApiClient
import app.operationdetails.OperationDetailsErrorResponse
import app.operationdetails.OperationDetailsRequest
import app.operationdetails.OperationDetailsResponse
import app.operationdetails.OperationDetailsSuccessResponse
import app.operation.error2.toWalletApiFailure
import app.operation.error.OperationDetailsRepository
import api.result.Outcome
import ru.quasano.money.velviren.methods.VelviRenGetResponse
import ru.quasano.money.velviren.model.AutoPayment
import ru.quasano.money.velviren.model.AutoPaymentList
import ru.quasano.money.client.api.errors.exception.execute
import ru.quasano.money.model.Operation
import ru.quasano.money.operationDetails.model.HistoryRecord
import service.OperationDetailsService

class OperationRepositoryImpl(
    private val operationsDatabaseRepository: OperationDao,
    private val apiClient: () -> ApiClient,
    private val service: () -> OperationDetailsService
) : OperationDetailsRepository {

    override fun loadAutopayment(operationId: String): Outcome<AutoPaymentList> {
        // toLongOrNull means a non-numeric id such as "abc" sends a null id instead of throwing.
        val request = VelviRenGetResponse.GetVelviRenRequest(
            operationId.toLongOrNull()
        )
        val response = apiClient().execute(request)
        // Any unsuccessful response becomes a generic TechnicalFailure and the response's own
        // error details are dropped.
        return if (response.isSuccess) {
            val velviRen = mutableListOf<AutoPayment>()
            // Threshold velviren are added before pre-approved ones, so the list keeps that
            // grouping order.
            response.thresholdVelviren.forEach { velviRen.add(AutoPayment.Factory.createFromThreshold(it)) }
            response.preApprovedVelviren.forEach { velviRen.add(AutoPayment.Factory.createFromPreApproved(it)) }
            Outcome.Success(AutoPaymentList(velviRen))
        } else {
            Outcome.Failure(TechnicalFailure())
        }
    }

    override fun loadOperation(operationId: String): Outcome<Operation> {
        val operation = operationsDatabaseRepository.getById(operationId)
        // A missing row comes back as null and is reported as the same TechnicalFailure used for
        // failed network calls.
        return if (operation != null) {
            Outcome.Success(operation)
        } else {
            Outcome.Failure(TechnicalFailure())
        }
    }

    /**
     * The four arguments go by position into the request fields, in this order: requestUri to
     * historyRecordId, curSrc to paymentId, clientId to transferHistoryId, scope to
     * currencyExchangeId.
     */
    override fun loadHistoryRecord(
        requestUri: String?,
        curSrc: String?,
        clientId: String?,
        scope: String?
    ): Outcome<HistoryRecord> {
        return execute {
            // The when covers both response subtypes; an error response is turned into a failure
            // through toWalletApiFailure.
            when (val response: OperationDetailsResponse = service().operationDetails(
                OperationDetailsRequest(
                    historyRecordId = requestUri,
                    paymentId = curSrc,
                    transferHistoryId = clientId,
                    currencyExchangeId = scope
                )
            )) {
                is OperationDetailsSuccessResponse -> Outcome.Success(response.historyRecord)
                is OperationDetailsErrorResponse -> Outcome.Failure(response.error.toWalletApiFailure())
            }
        }
    }
}
