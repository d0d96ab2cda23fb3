/*
 * Implements ApiService by handing each request to ApiClient together with the Java class of the
 * expected response. No other work happens here, so what a call returns or throws comes from
 * ApiClient.
 */
package api

import payments.api.dto.PaymentOptionsRequest
import payments.api.dto.PaymentOptionsResponse
import payments.api.dto.PaymentRequest
import payments.api.dto.PaymentResponse
import payments.api.dto.PrepareContractRequest
import payments.api.dto.PrepareContractResponse
import payments.api.dto.RepeatPaymentOptionsRequest
import payments.api.dto.RepeatPaymentOptionsResponse
import payments.api.dto.TokensRequest
import payments.api.dto.TokensResponse
import ru.quasano.money.client.api.ApiClient

class ApiServiceImpl(
    private val apiClient: ApiClient
) : ApiService {

    /**
     * Each override pairs its request with one fixed response class. A new endpoint needs a new
     * overload in ApiService and a matching override here that passes its own response class.
     */
    override fun execute(request: PaymentOptionsRequest): PaymentOptionsResponse {
        return apiClient.execute(request, PaymentOptionsResponse::class.java)
    }

    override fun execute(request: TokensRequest): TokensResponse {
        return apiClient.execute(request, TokensResponse::class.java)
    }

    override fun execute(request: PaymentRequest): PaymentResponse {
        return apiClient.execute(request, PaymentResponse::class.java)
    }

    override fun execute(request: PrepareContractRequest): PrepareContractResponse {
        return apiClient.execute(request, PrepareContractResponse::class.java)
    }

    override fun execute(request: RepeatPaymentOptionsRequest): RepeatPaymentOptionsResponse {
        return apiClient.execute(request, RepeatPaymentOptionsResponse::class.java)
    }

}
