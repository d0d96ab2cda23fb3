package service

import api.result.ResponseConverter
import app.operation.error2.EmptyResult
import app.operation.error2.OperationResult
import app.operation.error2.PaymentOrderSuccess
import app.operationdetails.OperationDetailsRequest
import app.operationdetails.OperationDetailsResponse
import app.operationdetails.OperationPaymentOrderRequest
import okhttp3.Response
import ru.quasano.money.client.api.ApiClient

/**
 * [OperationDetailsService] over [apiClient]: the details response is parsed by its own
 * deserializer, the payment order is read as the raw body of the response.
 */
class OperationDetailsServiceImpl(private val apiClient: ApiClient) : OperationDetailsService {

    override fun operationDetails(request: OperationDetailsRequest): OperationDetailsResponse {
        return apiClient.execute(request, OperationDetailsResponse::class.java)
    }

    /**
     * A failed response or one without content gives [EmptyResult]; the repository reports it as
     * a technical failure.
     */
    override fun paymentOrder(request: OperationPaymentOrderRequest): OperationResult {
        return apiClient.executeWith(request, object : ResponseConverter<OperationResult> {
            override fun convert(response: Response): OperationResult {
                val bytes = response.body?.bytes()
                return if (response.isSuccessful && bytes != null && bytes.isNotEmpty()) {
                    PaymentOrderSuccess(bytes)
                } else {
                    EmptyResult
                }
            }
        })
    }
}
