package service

import app.operation.error2.OperationResult
import app.operationdetails.OperationDetailsRequest
import app.operationdetails.OperationDetailsResponse
import app.operationdetails.OperationPaymentOrderRequest

/**
 * Wallet API of the operation details: the history record of an operation and the payment order
 * document of a record. The calls are blocking and run on the caller's thread.
 */
interface OperationDetailsService {

    /**
     * Loads the history record of the operation named in [request], or the error the server
     * returned instead.
     */
    fun operationDetails(request: OperationDetailsRequest): OperationDetailsResponse

    /**
     * Loads the payment order document of the history record as raw bytes.
     */
    fun paymentOrder(request: OperationPaymentOrderRequest): OperationResult
}
